/*
 * Shows a grid of card thumbnails and reports the chosen one to the parent activity that hosts
 * this screen. onCreate first adds the bundled "Magazine_thumb" assets, then one entry per child
 * of the internal "magazine" directory, each pointing at that folder's thumb.jpg. The list and the
 * loader set up in initImageLoader are handed to Cruse_ImageAdapter for display. itemClickOnGrid
 * turns a position back into either an asset index or a folder path, sets the parent's result and
 * finishes. Each way out shows the interstitial if it has loaded.
 */
package com.pelverio.wedding.invitationcard.maker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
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

public class Cruse_TabActivity_1 extends Activity {

    /**
     * Asset entries come first and local folders after them, and itemClickOnGrid relies on this
     * order.
     */
    ArrayList<Cruse_FrameModel> frameList = new ArrayList<Cruse_FrameModel>();
    String[] magazineAssetData;
    GridView pipgridview;
    ImageLoader imgLoader;
    Cruse_ImageAdapter adapter;
    private InterstitialAd iad;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_activity_1);

        iad = new InterstitialAd(Cruse_TabActivity_1.this);
        iad.setAdUnitId(getString(R.string.cruisefull));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        iad.loadAd(adRequest1);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        findById();
        // Must run before the local folders are added, so that positions below
        // magazineAssetData.length are always assets.
        getAssetPhotoArtName();

        File root = new File(getFilesDir() + "/magazine");

        if (!root.exists()) {
            root.mkdirs();
        }
        File[] localList = root.listFiles(); /* list of files in below directory */

        if (localList != null) {
            for (File path : localList) {
                // Each child of the directory is treated as a card folder with thumb.jpg inside.
                // itemClickOnGrid later recovers the folder from this path.
                frameList.add(new Cruse_FrameModel("file://" + path.getAbsolutePath() + "/thumb.jpg", true));
            }
        }
        initImageLoader();
        // imgLoader is only set by initImageLoader, so that call must come before the adapter is
        // built.
        adapter = new Cruse_ImageAdapter(Cruse_TabActivity_1.this, frameList, imgLoader);
        pipgridview.setAdapter(adapter);
    }


    void getAssetPhotoArtName() {
        try {
            magazineAssetData = getAssets().list("Magazine_thumb");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < magazineAssetData.length; i++) {
            magazineAssetData[i] = "Magazine_thumb/" + magazineAssetData[i];
            frameList.add(new Cruse_FrameModel("assets://" + magazineAssetData[i], true));
        }
    }


    /**
     * Images are cached in memory and on disc, decoded as RGB_565 to save memory, and faded in
     * over 400 ms. The memory cache holds weak references.
     */
    private void initImageLoader() {

        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheInMemory() /* caching image in memory */
                .cacheOnDisc() /* caching image on Disc */
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(400)).build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).memoryCache(new WeakMemoryCache()).defaultDisplayImageOptions(defaultOptions).build();
        imgLoader = ImageLoader.getInstance();
        imgLoader.init(config);
    }

    /**
     * Rounds to the nearest pixel. At density 2.0, 24 dp gives 48 px; at 1.5, 15 dp gives 22.5,
     * which rounds to 23.
     */
    public int dpToPx(int dp) {
        float density = getApplicationContext().getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    void findById() {
        pipgridview = findViewById(R.id.Grid);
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
                Cruse_TabActivity_1.this.finish();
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

        // The loader is the library's shared singleton, so clearing its caches here empties them
        // for every screen that uses it.
        if (imgLoader != null) {
            imgLoader.clearDiscCache();
            imgLoader.clearMemoryCache();
        }
        super.onDestroy();
    }

    /**
     * Records the position in Cruse_Utills.card whether or not the entry is available. For an
     * asset position, it returns "isCard" with the position itself. For a local entry, it returns
     * the folder holding thumb.jpg, so ".../magazine/x/thumb.jpg" gives ".../magazine/x".
     */
    public void itemClickOnGrid(int pos1) {
        Cruse_FrameModel item = frameList.get(pos1);

        File f = new File(item.FramePath.replace("file://", ""));
        Cruse_Utills.card = pos1;
        if (item.IsAvailable) {
            Intent it = new Intent();

            if (pos1 < magazineAssetData.length) {
                it.putExtra("isCard", true);
                it.putExtra("position", pos1);
                Log.e("love", "" + pos1);
            } else {

                it.putExtra("dirPath", f.getParentFile().getAbsolutePath());
            }
            // The result is set on the parent activity rather than this one, so it is the parent
            // that delivers it to its caller.
            this.getParent().setResult(RESULT_OK, it);
            finish();
            if (iad.isLoaded()) {
                iad.show();
            }
        }
    }
}
