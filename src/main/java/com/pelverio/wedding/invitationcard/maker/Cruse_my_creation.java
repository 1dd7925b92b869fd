/*
 * Shows, as a grid, the JPEG files in a folder named after the app on external storage, in
 * descending name order, alongside banner and interstitial ads. onCreate loads the ads, sets up
 * the image loader and starts LoadImageList, which lists the folder off the main thread behind a
 * progress dialog and then binds the paths to a Cruse_SaveGallaryAlbumAdapter. Both the back
 * button and the system back key finish this screen, reopen Cruse_MainActivity and show the
 * interstitial only if it has loaded.
 */
package com.pelverio.wedding.invitationcard.maker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class Cruse_my_creation extends Activity
{
	GridView lvImageList;	
	ImageLoader imgLoader;
	Context ctx;
	Button btnBack,btnMore;
	ArrayList<String> imgList;
	public static File mFileTemp;
	Bitmap OrientationImage;
	Uri selectedImageUri;
   private InterstitialAd iad;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_creation);
		//--------------interstitial ---------------------------
		iad = new InterstitialAd(this);
      iad.setAdUnitId(this.getString(R.string.cruisefull));
      AdRequest adIRequest = new AdRequest.Builder().build();
      iad.loadAd(adIRequest);
	//------------------banner ad-------------------
		AdView adView = this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();  
	    adView.loadAd(adRequest);  
	//-------------------------------ads ending----------------
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// imgLoader is set here, before LoadImageList starts, because its onPostExecute passes
		// imgLoader to the adapter.
		initImageLoader();
		String status = Environment.getExternalStorageState();
		if(status.equals(Environment.MEDIA_MOUNTED)){
			// The static mFileTemp points at temp_photo.jpg in the external storage root when that
			// storage is mounted, otherwise in the app's private files directory.
			mFileTemp = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
		}
		else{
			mFileTemp = new File(getFilesDir(), "temp_photo.jpg");
		}
		ctx = this;
		
		lvImageList = findViewById(R.id.lvImageList);
		
		new LoadImageList().execute();
		
		btnBack=findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener()
		{				
			@Override
			public void onClick(View v)
			{
				finish();
				Intent data = new Intent(Cruse_my_creation.this,Cruse_MainActivity.class);
				// CLEAR_TOP removes any activities above an existing Cruse_MainActivity in its
				// task instead of stacking a new copy on top.
				data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(data);
				if(iad.isLoaded())
            {
            	iad.show();
            }
				
			}
		});	
		
		
		}
	
	class LoadImageList extends AsyncTask<Void, Void, Boolean>
	{					
		 Cursor ecursor = null;
		 ProgressDialog pd = null;
		 Cruse_SaveGallaryAlbumAdapter imageadapter;
		@Override
		protected void onPreExecute() 
		{
			// The dialog is created only while the activity is not finishing, so pd can stay null,
			// which onPostExecute checks before dismissing.
			if(!isFinishing())
			{
				pd = new ProgressDialog(ctx);
				pd.setMessage("Loading...");			
				pd.setCancelable(false);
				pd.setCanceledOnTouchOutside(true);	
				pd.show();
			}
		}
		@Override
		protected Boolean doInBackground(Void... params)
		{
			
			String spath = Environment.getExternalStorageDirectory().getPath()+"/"+getResources().getString(R.string.app_name);
			// imgList is rebuilt on each run; if the folder does not exist it stays empty, the
			// grid shows no items, and the task returns true either way.
			imgList=new ArrayList<String>();
			File directory=new File(spath);
			if(directory.exists())
			{
				String[] FileList=directory.list();
				for (String file : FileList) 
				{
					// Only names ending in lowercase "jpg" are kept, so files ending in ".JPG" are
					// skipped.
					File imgfile=new File(directory.getPath()+"/"+file);
				    // check only for jpg files
					if(imgfile.getName().endsWith("jpg"))
					{
						imgList.add(imgfile.getPath());
					}
				}
				// All paths share one directory, so reverse string order sorts by file name
				// descending, e.g. Image2.jpg before Image1.jpg.
				Collections.sort(imgList, Collections.reverseOrder());
				Log.d("test", "image Adapter");
				
			}
			return true;
		}
		@Override
		protected void onPostExecute(Boolean result) 
		{
			if(pd!=null && pd.isShowing()){
				pd.dismiss();
			}			
			imageadapter = new Cruse_SaveGallaryAlbumAdapter(Cruse_my_creation.this,imgList,imgLoader);
       	lvImageList.setAdapter(imageadapter);
		}
	}
	private void initImageLoader()
	{
		Log.d("test", "init image loader");
		// Images are cached in memory and on disk, decoded as RGB_565 (2 bytes per pixel rather
		// than 4) and faded in over 400 ms; the weak memory cache lets bitmaps be reclaimed.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
        .cacheInMemory()
        .cacheOnDisc()
        .bitmapConfig(Bitmap.Config.RGB_565)
        .displayer(new FadeInBitmapDisplayer(400))
        .build();
		
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
		.memoryCache(new WeakMemoryCache())
		.defaultDisplayImageOptions(options).build();

		imgLoader = ImageLoader.getInstance();
		imgLoader.init(config);
		Log.d("test", "init image loader 1");
		
	}

	@SuppressWarnings("unused")
	private boolean checkPackageExist(String packagename)
	{
		// getPackageInfo throws when no package of that name is installed, and the catch turns
		// that into false.
		boolean res =false;
		PackageManager pm = getPackageManager();
		try{
			@SuppressWarnings("unused")
			PackageInfo pi = pm.getPackageInfo(packagename, PackageManager.GET_META_DATA);
			res = true;			
		}
		catch(Exception e)
		{
			res =false;
		}
	 	return res;
	}
	@Override
	public void onBackPressed() {
		finish();
		Intent data = new Intent(Cruse_my_creation.this,Cruse_MainActivity.class);
		data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(data);
		if(iad.isLoaded())
      {
      	iad.show();
      }
	}
	
}
