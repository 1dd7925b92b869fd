/*
 * Shows a grid of sticker images for the user to pick from, then hands the chosen image back to
 * the calling screen. onCreate builds list1 from the bundled "cap_stickers" assets, followed by
 * any files in a folder under the app's internal storage. It then sets up the shared ImageLoader
 * and binds the grid to FlowerCrownAdapter, which draws each entry of list1 as a square cell. A
 * tap decodes the chosen image into the static bmp1, sets RESULT_OK and finishes. Both picking and
 * going back show the interstitial ad only if it has already loaded.
 */
package com.pelverio.wedding.invitationcard.maker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Cruse_Sticker_Activity extends Activity implements AdapterView.OnItemClickListener {
	DisplayMetrics om;
	/**
	 * Holds the decoded sticker after a tap. The result Intent carries no image, so the picked
	 * bitmap is passed on through this static field.
	 */
	public static Bitmap bmp1;

	/**
	 * Screen width and height in pixels, read once in onCreate.
	 */
	int w, h;
	DisplayImageOptions optsThumb, optsFull;
	private ImageLoader imageLoader;
	int width;

	ImageView back, download_crown;
	FlowerCrownAdapter adapter;

	ArrayList<Cruse_FrameCrown> list1 = new ArrayList<Cruse_FrameCrown>();
	String folderName;
	String[] stickerAssets;
	int pos = 0;

	public final int RESULT_FROM_ONLINE_CROWN = 101;

	GridView gv;
	String[] names;

	private InterstitialAd iad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sticker_grid);

		// The interstitial is requested at start so it has time to load. Every exit shows it only
		// if isLoaded() is true by then.
		iad = new InterstitialAd(this);
		iad.setAdUnitId(getString(R.string.cruisefull));
		AdRequest adRequest1 = new AdRequest.Builder().build();
		iad.loadAd(adRequest1);

		AdView ad = findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		om = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(om);
		w = om.widthPixels;
		h = om.heightPixels;

		try {
			// Returns bare entry names without the folder, which is why the loop below prefixes
			// "cap_stickers/".
			stickerAssets = getAssets().list("cap_stickers");
		} catch (IOException e1) {

		}
		// widget inizilation
		back = findViewById(R.id.btnBack);

		// for assets
		list1.clear();
		// Asset entries fill list1 first, in the same order as stickerAssets, so a grid position
		// below stickerAssets.length is also an index into stickerAssets.
		for (int i = 0; i < stickerAssets.length; i++) {
			// The full asset path is stored back into stickerAssets because onItemClick opens the
			// stream from it.
			stickerAssets[i] = "cap_stickers/" + stickerAssets[i];
			list1.add(new Cruse_FrameCrown("assets://" + stickerAssets[i], true));
		}

		// for internal storage
		File root = new File(getFilesDir() + "/cap_stickers/" + folderName);

		if (!root.exists()) {
			root.mkdirs();
		}

		File[] localList = root.listFiles(); /* list of files in below directory */

		for (File path : localList) {
			list1.add(new Cruse_FrameCrown("file://" + path.getAbsolutePath(), true));
		}

		// The option sets and imageLoader must exist before the adapter is attached, because
		// getView reads them for every cell.
		initImageLoader();
		imageLoader = ImageLoader.getInstance();
		gv = findViewById(R.id.gridView1);

		adapter = new FlowerCrownAdapter(this);
		gv.setAdapter(adapter);

		gv.setOnItemClickListener(this);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * Lists an asset folder and prefixes each entry with it. For folder "cap_stickers", an entry
	 * "a.png" comes back as "cap_stickers/a.png", which is ready for getAssets().open.
	 */
	private String[] getNames(String string) {
		String[] temp = null;
		try {
			temp = getAssets().list(string);

		} catch (IOException e) {
			e.printStackTrace();
		}
		for (int i = 0; i < temp.length; i++) {
			temp[i] = string + "/" + temp[i];
		}
		return temp;
	}

	/**
	 * optsFull decodes without downsampling (ImageScaleType.NONE), while optsThumb scales to the
	 * target view (EXACTLY). Both use ARGB_4444, which takes half the bytes per pixel of
	 * ARGB_8888. The loader defaults to optsThumb and keeps bitmaps in a weak-reference memory
	 * cache, so cached images can be reclaimed under memory pressure.
	 */
	private void initImageLoader() {

		optsFull = new DisplayImageOptions.Builder().cacheOnDisk(true).imageScaleType(ImageScaleType.NONE)
				.showImageOnLoading(0)
				.bitmapConfig(Bitmap.Config.ARGB_4444).build();

		optsThumb = new DisplayImageOptions.Builder().cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.ARGB_4444).build();

		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this)
				.defaultDisplayImageOptions(optsThumb)
				.memoryCache(new WeakMemoryCache());
		ImageLoaderConfiguration config = builder.build();
		ImageLoader.getInstance().init(config);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		Cruse_FrameCrown item = list1.get(position);

		// Records the tapped position and asks the grid to redraw.
		pos = position;
		adapter.notifyDataSetChanged();
		if (item.IsAvailable) {
			try (InputStream in = getAssets().open(stickerAssets[position])) {

				bmp1 = BitmapFactory.decodeStream(in);
			} catch (Exception e) {

				bmp1 = BitmapFactory.decodeFile(item.FramePath.replace("file://", ""));

			}
			// The result must be set before finish() so that it reaches the caller.
			Intent it = new Intent();
			it.putExtra("imagName", false);
			setResult(RESULT_OK, it);

			finish();

			if (iad.isLoaded()) {
				iad.show();
			}
		}

	}

	@Override
	public void onBackPressed() {
		finish();

		if (iad.isLoaded()) {
			iad.show();
		}

	}

	private class FlowerCrownAdapter extends BaseAdapter {
		private LayoutInflater inflater = null;
		public Activity activity;
		int width;

		/**
		 * Cells are square, a fifth of the screen width on each side. On a 1080-pixel-wide screen
		 * each cell is 216 by 216 pixels.
		 */
		public FlowerCrownAdapter(Activity a) {
			activity = a;
			inflater = activity.getLayoutInflater();
			DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
			int screen_width = displayMetrics.widthPixels;
			width = screen_width / 5;
		}

		@Override
		public int getCount() {

			return list1.size();
		}

		@Override
		public Object getItem(int position) {
			return list1.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			// Recycled cells carry their ViewHolder as the view tag, so findViewById runs only
			// when a new cell is inflated.
			if (convertView == null) {
				holder = new ViewHolder();

				convertView = inflater.inflate(R.layout.grid_single, null);
				convertView.setLayoutParams(new GridView.LayoutParams(width, width));
				holder.ll_border = convertView.findViewById(R.id.ll_border);
				holder.iv = convertView.findViewById(R.id.ivpip_tiny);
				holder.iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			Cruse_FrameCrown item = list1.get(position);
			// Every entry built in onCreate is marked available, so these cells use optsFull.
			// optsThumb applies only to entries flagged unavailable.
			if (item.IsAvailable)
				imageLoader.displayImage(item.FramePath, holder.iv, optsFull);
			else
				imageLoader.displayImage(item.FramePath, holder.iv, optsThumb);

			return convertView;
		}

		public class ViewHolder {
			ImageView iv;
			LinearLayout ll_border;
		}
	}
}
