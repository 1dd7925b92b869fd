/*
 * Shows a grid of photo frame thumbnails and reports the chosen frame to the parent activity that
 * hosts this screen. Entries come from the bundled "frame" assets, then from each child of the
 * internal "photo_frames" directory, whose thumb.jpg is shown. Cruse_HNYImageAdapter draws the
 * list using the loader built in initImageLoader. itemClickOnGrid maps a position back to an asset
 * index or a folder path before finishing.
 */
package com.pelverio.wedding.invitationcard.maker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class Cruse_TabActivity_2 extends Activity {

	/**
	 * Asset frames occupy the first frameAssetData.length positions and local folders follow.
	 */
	ArrayList<Cruse_FrameModel> frameList = new ArrayList<Cruse_FrameModel>();
	String[] frameAssetData;
	GridView pipgridview;
	ImageLoader imgLoader;
	Cruse_HNYImageAdapter adapter;
	private InterstitialAd iad;

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_activity_2);

		iad = new InterstitialAd(Cruse_TabActivity_2.this);
		iad.setAdUnitId(getString(R.string.cruisefull));
		AdRequest adRequest1 = new AdRequest.Builder().build();
		iad.loadAd(adRequest1);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		findById();
		// Assets must be listed before local folders, because itemClickOnGrid splits asset and
		// local entries at frameAssetData.length.
		getAssetPhotoArtName();

		File root = new File(getFilesDir() + "/photo_frames");

		if (!root.exists()) {
			root.mkdirs();
		}
		File[] localList = root.listFiles(); /* list of files in below directory */

		if (localList != null) {
			for (File path : localList) {
				// Each child is treated as a frame folder with thumb.jpg inside. On click, the
				// folder path is recovered from this entry.
				frameList.add(new Cruse_FrameModel("file://" + path.getAbsolutePath() + "/thumb.jpg", true));
			}
		}
		initImageLoader();
		// imgLoader is only set by initImageLoader, so that call must come before the adapter is
		// built.
		adapter = new Cruse_HNYImageAdapter(Cruse_TabActivity_2.this, frameList, imgLoader);
		pipgridview.setAdapter(adapter);
	}

	void getAssetPhotoArtName() {

		try {
			frameAssetData = getAssets().list("frame");

		} catch (IOException e) {
			e.printStackTrace();
		}
		for (int i = 0; i < frameAssetData.length; i++) {
			frameAssetData[i] = "frame/" + frameAssetData[i];
			frameList.add(new Cruse_FrameModel("assets://" + frameAssetData[i], true));

		}

	}

	private void initImageLoader() {

		// Caches in memory and on disc, decodes as RGB_565 to save memory, and fades images in
		// over 400 ms.
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheInMemory() /* caching image in memory */
				.cacheOnDisc() /* caching image on Disc */
				.bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(400)).build();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).memoryCache(new WeakMemoryCache()).defaultDisplayImageOptions(defaultOptions).build();
		imgLoader = ImageLoader.getInstance();
		imgLoader.init(config);
	}

	/**
	 * At density 3.0, 10 dp gives 30 px. Fractional results are rounded to the nearest pixel.
	 */
	public int dpToPx(int dp) {
		float density = getApplicationContext().getResources().getDisplayMetrics().density;
		return Math.round(dp * density);
	}

	void findById() {
		pipgridview = findViewById(R.id.PipGrid);
		TextView tv = findViewById(R.id.txt_frame_title);

		ImageView btnBack = findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
		Button closepopup = findViewById(R.id.btnClose);
		closepopup.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Cruse_TabActivity_2.this.finish();
				if (iad.isLoaded()) {
					iad.show();
				}
			}
		});
	}

   
    protected void onPause() {
        super.onPause();
    }

	@Override
	public void onBackPressed() {
		finish();
		System.gc();

		if (iad.isLoaded()) {
			iad.show();
		}
	}

	/**
	 * Drops the keep-screen-on flag set in onCreate once the screen is no longer visible.
	 */
	@Override
	protected void onStop() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		System.gc();
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Clearing the shared singleton's caches affects every screen that uses the same loader.
		if (imgLoader != null) {
			imgLoader.clearDiscCache();
			imgLoader.clearMemoryCache();
		}
		super.onDestroy();
	}

	/**
	 * With 8 frame assets, position 5 returns "isFrame" with position 5. Position 9 returns the
	 * folder of the second local frame's thumb.jpg. Unlike the card grid, this method does not
	 * write Cruse_Utills.card.
	 */
	public void itemClickOnGrid(int pos1) {
		Cruse_FrameModel item = frameList.get(pos1);

		File f = new File(item.FramePath.replace("file://", ""));

		if (item.IsAvailable) {
			Intent it = new Intent();

			if (pos1 < frameAssetData.length) {
				it.putExtra("isFrame", true);
				it.putExtra("position", pos1);
			} else {
				it.putExtra("dirPath", f.getParentFile().getAbsolutePath());
			}
			// The result goes to the parent activity, which delivers it to its own caller.
			this.getParent().setResult(RESULT_OK, it);
			finish();
			if (iad.isLoaded()) {
				iad.show();
			}
		}
	}
}
