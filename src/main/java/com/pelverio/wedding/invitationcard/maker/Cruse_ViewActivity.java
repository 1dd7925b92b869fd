package com.pelverio.wedding.invitationcard.maker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the card image kept in Cruse_CardActivity.selectedImage and lets the user save it, share
 * it or go back.
 */
public class Cruse_ViewActivity extends Activity implements View.OnClickListener {

	public static final String  TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
	public static File mFileTemp;
	private final int REQ_TALL = 123;
	private final int REQ_SLIM = 456;
	ImageView ivCenter;

	boolean saved;
	String path;
	private InterstitialAd iad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.view_layout);
		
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
	    
		ivCenter = findViewById(R.id.iv_image);
		// The bitmap comes from a static field on Cruse_CardActivity, so that field must be set
		// before this activity starts.
		ivCenter.setImageBitmap(Cruse_CardActivity.selectedImage);
		
		findViewById(R.id.btnShare1).setOnClickListener(this);
		findViewById(R.id.btn_save).setOnClickListener(this);
		findViewById(R.id.btnBack).setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			onBackPressed();
			break;
		case R.id.btn_save:
			new AsyncTask<Void, Void, Boolean>() {

				@SuppressLint("SimpleDateFormat") 
				public Boolean doInBackground(Void... params) {
					  Boolean b = true;
			          // The name is "Image" plus this stamp plus ".jpg". It has one-second
			          // resolution, so two saves within the same second get the same file name.
			          SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HH_mm_ss");
			          String currentTimeStamp = dateFormat.format(new Date());
			          
			          File fDir =  new File(Environment.getExternalStorageDirectory()+"/"+getResources().getString(R.string.app_name));
			          if (!fDir.exists())
			          {
							fDir.mkdirs();
						}
					try {
						 // JPEG at quality 100. If the folder can't be created or written,
						 // IOException makes the task return false.
						 FileOutputStream out = new FileOutputStream(new File(fDir, "Image" + currentTimeStamp +".jpg"));
						 Cruse_CardActivity.selectedImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
						 out.close();
						 saved = true;
							//------------------------- notify gallery -------------------------
							if(Build.VERSION.SDK_INT >= 19) {
					     	   Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					     	   File f = new File(fDir , "Image" + currentTimeStamp +".jpg");
					     	   Uri contentUri = Uri.fromFile(f);
					     	   // path is assigned only in this branch, not on older versions.
					     	   path =Environment.getExternalStorageDirectory()+"/"+getResources().getString(R.string.app_name) +"/"+"Image" + currentTimeStamp +".jpg";
					     	  mediaScanIntent.setData(contentUri);
					     	   sendBroadcast(mediaScanIntent);
							}
							else {
							sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(new File(fDir, "Image" + currentTimeStamp +".jpg"))));
							}
								
							//------------------------------------------------------------------------
					} catch (IOException e) {
						b = false;
					}
						return b;
				}
				protected void onPostExecute(Boolean result)
				{
					if(result){
						
						// Cruse_my_creation lists the jpg files in this same app-name folder, so
						// the new image appears there.
						Intent i = new Intent(Cruse_ViewActivity.this, Cruse_my_creation.class);
						 Toast.makeText(getApplicationContext(), "Image Saved.",Toast.LENGTH_LONG).show();
						 startActivity(i);
					}
					else{
						Toast.makeText(Cruse_ViewActivity.this, "Error. did not found sdcard to save image",Toast.LENGTH_LONG).show();
					}
					super.onPostExecute(result);
				}
			}.execute();
				
			
			break;
		case R.id.btnShare1:
			new AsyncTask<Void, Void, Void>() {

				protected Void doInBackground(Void... params) {
					
					// The shared file has a fixed name, so each share overwrites the previous one.
					File fDir =  new File(Environment.getExternalStorageDirectory()+"/Android/data/"+getResources().getString(R.string.app_name));
			        if (!fDir.exists())
			        {
						fDir.mkdirs();
					}
				try {
					// This captures the ImageView as it is drawn on screen, not the original
					// bitmap.
					Bitmap bt = getFrameBitmap();
					FileOutputStream out = new FileOutputStream(new File(fDir, "shared_photo.jpg"));
					bt.compress(Bitmap.CompressFormat.JPEG, 100, out);
					out.close();
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("image/jpeg");
					share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(fDir, "shared_photo.jpg")));
					startActivity(Intent.createChooser(share, "Share Image"));
					// The interstitial is shown only if it has finished loading; otherwise it is
					// skipped. It and the toast below are shown on the UI thread.
					if(iad.isLoaded())
               {
               	runOnUiThread(new Runnable() {
               		public void run() {
               			iad.show();
               		}
               	});
               }
				} catch (IOException e) {
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(Cruse_ViewActivity.this, "Error. did not found sdcard to share image",Toast.LENGTH_LONG).show();
						}
					});
				}
				return null;
				}
			}.execute();
			
			break;

		}

	}
	public Bitmap getFrameBitmap()
	{
		// The drawing cache is turned on only for this capture, and the bitmap is taken from it
		// before it is switched off again.
		ivCenter.setDrawingCacheEnabled(true);
		Bitmap bmp = Bitmap.createBitmap(ivCenter.getDrawingCache());
		ivCenter.setDrawingCacheEnabled(false);
		return bmp;
	}
	/**
	 * Example: a 400x200 original with a 100x100 target gives widthRatio 0.25 and heightRatio 0.5.
	 * It is scaled by 0.5 to 200x100, and a 100x100 area is cropped starting at x = 50.
	 */
	public static Bitmap scaleCropToFit(Bitmap original,int targetWidth,int targetHeight)
	{
		//Scales the image so that it covers the target size while keeping its aspect ratio,
		//then crops the overflowing part evenly from both sides.
	    //get dimensions of original image
	    int originalWidth= original.getWidth();
	    int originalHeight= original.getHeight();

	    //initialize new dimensions
	    float newWidth=0; 
	    float newHeight=0;

	    //find x and y ratios.
	    float widthRatio=(float)targetWidth/(float)originalWidth;
	    float heightRatio=(float)targetHeight/(float)originalHeight;

	    //initialize starting coordinates
	    int startX=0;
	    int startY=0; 

	    //to fill the target we will be scaling (upsizing or downsizing) by the larger of the widthRatio and the heightRatio
	    /// then crop the greater overflowing part
	    if(widthRatio>heightRatio)
	    {
	        //if true then set the width to targetWidth and scale the height accordingly to keep aspect ratio.
	        newWidth=targetWidth;
	        newHeight=originalHeight*widthRatio;

	        //we know the x will start at 0 but our y will overflow, lets get the starting pos.
	        startY =(int) (( newHeight-targetHeight)/2);
	    }
	    else
	    {
	        //set to targetHeight and scale the width accordingly
	        newHeight=targetHeight;
	        newWidth=originalWidth*heightRatio;

	        //this time our y will start at 0 but our x will overflow.
	        startX=(int) ((newWidth-targetWidth)/2);

	    }
	    //now lets scale that bitmap.
	    original= Bitmap.createScaledBitmap(original,(int) newWidth , (int) newHeight, true);
	    // startX plus targetWidth, and startY plus targetHeight, must fit inside the scaled bitmap
	    // after the float sizes are truncated to int.
	    original= Bitmap.createBitmap(original, startX, startY, targetWidth, targetHeight);

	    return original;
	}
	@Override
	public void onBackPressed() {
		// RESULT_OK is returned to the caller whenever this screen is left through back.
		setResult(Activity.RESULT_OK);
		finish();
		// The interstitial is shown after finish(), only if it is loaded.
		if(iad.isLoaded())
      {
      	iad.show();
      }
	}

}
