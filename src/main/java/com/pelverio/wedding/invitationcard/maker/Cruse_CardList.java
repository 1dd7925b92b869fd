/*
 * Shows a grid of card thumbnails. The asset thumbnails from Magazine_thumb come first, then one
 * thumb.jpg from each entry under the app's files/magazine folder. Universal Image Loader is set
 * up here and passed to the adapter, and its caches are cleared in onDestroy. itemClickOnGrid
 * depends on this order: positions below the number of asset thumbnails are returned as asset
 * picks, and later ones as folder paths.
 */
package com.pelverio.wedding.invitationcard.maker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class Cruse_CardList extends Activity{

	Cruse_HNYImageAdapter adapter;
	GridView pipgridview;
	ArrayList<Cruse_FrameModel> frameList = new ArrayList<Cruse_FrameModel>();
	String[] magazineAssetData;
	ImageLoader imgLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_activity_1);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		 findById();
		  // Must run before the local folder is read, so the asset entries fill the first
		  // positions in frameList.
		  getAssetPhotoArtName();
			File root = new File(getFilesDir() + "/magazine");
			// The folder is created if it is missing, so listFiles has a directory to read.
			if (!root.exists())
				root.mkdirs();
			
		  	File[] localList = root.listFiles();
		   if (localList != null) {
		    for (File path : localList)
		     frameList.add(new Cruse_FrameModel("file://" + path.getAbsolutePath()+ "/thumb.jpg",true));
		   }
		   
		   // The loader must exist before the adapter is built, because the adapter is given
		   // imgLoader.
		   initImageLoader();
		   adapter = new Cruse_HNYImageAdapter(this,frameList,imgLoader);
		   pipgridview.setAdapter(adapter);
		   
		 
	}
	
	/**
	    get asset names of the card thumbnails and add them to the frame list
	    */
	   void getAssetPhotoArtName() 
	   {
	    try {
	     magazineAssetData = getAssets().list("Magazine_thumb");
	    } catch (IOException e) {
	     e.printStackTrace();
	    }
	    for (int i = 0; i < magazineAssetData.length; i++) 
	    {
	     magazineAssetData[i] = "Magazine_thumb/" + magazineAssetData[i];
	     frameList.add(new Cruse_FrameModel("assets://" + magazineAssetData[i],true));
	    }
	   }
	   
	   private void initImageLoader() 
	   {

	    DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
	    .cacheInMemory()
	      .cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565)
	      .displayer(new FadeInBitmapDisplayer(400)).build();
	    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
	      getApplicationContext()).memoryCache(new WeakMemoryCache())
	      .defaultDisplayImageOptions(defaultOptions).build();

	    imgLoader = ImageLoader.getInstance();
	    imgLoader.init(config);
	   }
	   public int dpToPx(int dp) {
			float density = getApplicationContext().getResources()
					.getDisplayMetrics().density;
			// Multiplies by the display density and rounds. For example, 16 dp at density 2.0
			// gives 32 px, and 15 dp at density 1.5 gives 22.5, which rounds to 23.
			return Math.round(dp * density);
		}
	   
	   /**
	    * find the views and set their click listeners.
	    */
	   void findById() {
	    pipgridview = findViewById(R.id.Grid);
	    TextView view = findViewById(R.id.txt_frame_title);
	    ImageView btnBack = findViewById(R.id.btnBack);
	    btnBack.setOnClickListener(new OnClickListener() {
	     @Override
	     public void onClick(View arg0) {
	    	 onBackPressed();
	     }
	    });
	    
	    Button closepopup = findViewById(R.id.btnClose);
		closepopup.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Cruse_CardList.this.finish();
			}
		});

	   }

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	public void onBackPressed() {
		// Finishes without calling super.onBackPressed.
		finish();
		System.gc();
	}
	
	 @Override  
	    protected void onStop() {
	        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  
	        super.onStop();   
	    }  
 	    
		@Override
		protected void onDestroy() {
			System.gc();
	        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			
	        if (imgLoader != null) {
					// Clears the disc cache and the memory cache of the shared ImageLoader
					// singleton.
					imgLoader.clearDiscCache();
					imgLoader.clearMemoryCache();
				}
				super.onDestroy();
			
		}
	
		/**
		 * return the chosen card to the calling activity
		 * 
		 * @param position
		 *            position of the grid item the user pressed
		 */
		public void itemClickOnGrid(int position) {
			
			// Items whose IsAvailable is false do nothing, and the activity stays open.
			Cruse_FrameModel item = frameList.get(position);
			File f = new File(item.FramePath.replace("file://", ""));
			if (item.IsAvailable) {
				Intent it = new Intent();
				// Works because the asset entries were added first. For example, with 5 asset
				// thumbnails, position 3 returns fromAsset=true and position 3. Position 6 returns
				// dirPath, the parent folder of its thumb.jpg, such as ".../magazine/x".
				if (position < magazineAssetData.length) {
					it.putExtra("fromAsset", true);
					it.putExtra("position", position);
				} else
					it.putExtra("dirPath", f.getParentFile().getAbsolutePath());

				setResult(RESULT_OK, it);
				finish();
			}

		}
		
		
}
