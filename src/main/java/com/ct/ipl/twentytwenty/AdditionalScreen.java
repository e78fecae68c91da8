/*
 * Portrait screen that hosts an AdMob smart banner and two buttons that open store pages when
 * released. onCreate starts StartApp ads, inserts an ad strip from its AdClass into the admobAD
 * container, fills it, and then registers itself as the touch listener for both buttons. Two
 * AsyncTask inner classes show a blocking progress dialog while their work runs off the UI thread.
 * One passes a resource URI to downloadFile2; the other scales a drawable and sets it as the
 * system wallpaper. Back navigation returns to IntroActivity.
 */
package com.ct.ipl.twentytwenty;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

public class AdditionalScreen extends Activity implements View.OnTouchListener {
	private Button rate, fb, more,share;
	Button wallp;
	Button b1;
	Button bt;
	private String extStorageDirectory;
	FileOutputStream fo;
	int is;
	String nam;
	int ss;

	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	public static final String[] PERMISSIONS = new String[] {
			"publish_stream", "read_stream", "offline_access" };
	public ProgressDialog mProgress;
	public ImageView imgmodify;
	public byte[] image;
	public Handler mRunOnUi = new Handler();
	private Bitmap Sbitmap;
	int b=0;
	/**
	 * One AdClass per screen; its layout field holds the strip created in onCreate.
	 */
	AdClass ads = new AdClass();

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		ads.StartAppAds(this);
		setContentView(R.layout.sharepage);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		//LinearLayout Layout			
		layout = (LinearLayout) findViewById(R.id.admobAD);
		// The strip must be attached before AdMobBanner1, which adds its banner to this same
		// strip.
		strip1 = ads.layout_strip(this);
		layout.addView(strip1);
		ads.AdMobBanner1(this);
		(rate = (Button) findViewById(R.id.rate)).setOnTouchListener(this);
		(fb = (Button) findViewById(R.id.fb)).setOnTouchListener(this);
		if (Sbitmap != null)
			Sbitmap.recycle();
	}

   protected void onDestroy() {
	   super.onDestroy();
	   // Frees the bitmap's pixel memory when the screen is destroyed; the null check covers the
	   // case where no bitmap was ever assigned.
	   if (Sbitmap != null)
		   Sbitmap.recycle();
	 
   }
	LinearLayout layout;
	LinearLayout strip1;
	
	public boolean onTouch(View v, MotionEvent event) {
		
		if (event.getAction() == event.ACTION_DOWN) {
			if (v == rate) {
			}
				
			if (v == fb) {
			}
		
		
		}
		// Links open only on ACTION_UP, so pressing a button does nothing until it is released;
		// returning true consumes every event for both buttons.
		if (event.getAction() == event.ACTION_UP) {
			if (v == rate) {
				
					Intent networkIntent;
					networkIntent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=com.lightening.rain.romantic.livewallpaper"));
					startActivity(networkIntent);
				
			}
			if (v == fb) {
				
					Intent networkIntent;
					networkIntent = new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=com.pimples.remedies.tips"));
					startActivity(networkIntent);
				
			}
		}
		return true;
	}
	public void MessageBox(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	
	public static class GenerateCsv {
	    /**
	     * Writes content to the file in one call, replacing any existing contents. An IOException
	     * is printed and swallowed. The returned writer is already closed, or null if the file
	     * could not be opened.
	     */
	    public static FileWriter generateCsvFile( File sFileName, String content) {
	        FileWriter writer = null;
	        try {
	        	   
	            writer = new FileWriter(sFileName);
	            writer.append(content);
	            writer.flush();

	        } catch (IOException e) {
	            e.printStackTrace();
	        } finally {
	            try {
	                if (writer != null)
	                    writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
	        }
	        return writer;
	    }
	}
	
	public void setwall(View v){
		Intent i;
		// Opens the system live-wallpaper picker by its action string.
		i=new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
		startActivity(i);
	}
	
	class AddTaskdown extends AsyncTask<Void, Void, Void> {

		private ProgressDialog dialog;

		@Override
		protected void onPreExecute() {

			// The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
			dialog = new ProgressDialog(AdditionalScreen.this);
			dialog.setMessage("Retrieving data ...");
			dialog.setIndeterminate(true);
			dialog.setCancelable(false);
			dialog.show();
		}

		@Override
		protected Void doInBackground(Void... unused) {
			// Builds an android.resource URI from this app's package name and a fixed resource id.
			String URL = "android.resource://" + getPackageName() + "/2130837696";
			downloadFile2(URL);
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... unused) {

		}

		@Override
		protected void onPostExecute(Void unused) {
			dialog.dismiss();
		}
	}
	
	class AddTaskSetWall extends AsyncTask<Void, Void, Void> {

		private ProgressDialog dialog;

		@Override
		protected void onPreExecute() {

			dialog = new ProgressDialog(AdditionalScreen.this);
			dialog.setMessage("Set Wallpaper ...");
			dialog.setIndeterminate(true);
			dialog.setCancelable(false);
			dialog.show();
		}

		@Override
		protected Void doInBackground(Void... unused) {
			Context context= getBaseContext();
		Bitmap originalBitmap=null;
				originalBitmap = 
			     BitmapFactory.decodeResource(getResources(), R.drawable.slpsh);
			
				// Scales to a fixed 400 by 400 pixels with filtering, whatever the source size or
				// screen size.
				Bitmap resizedBitmap = Bitmap.createScaledBitmap(
						originalBitmap, 400, 400, true);
		try {
			// An IOException is only printed; onPostExecute still dismisses the dialog.
			context.setWallpaper(resizedBitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}

			return null;
		}

		@Override
		protected void onProgressUpdate(Void... unused) {

		}

		@Override
		protected void onPostExecute(Void unused) {
			dialog.dismiss();
		}
	}
   
	public void onBackPressed() {	
	
		// super finishes this screen first. CLEAR_TOP together with SINGLE_TOP then reuses an
		// IntroActivity already in the back stack, removing any activities above it, instead of
		// stacking a new one.
		super.onBackPressed();
		Intent i = new Intent(getApplicationContext(),IntroActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
	
	}
	
	void downloadFile2(String imageUrl) {
	}
}
