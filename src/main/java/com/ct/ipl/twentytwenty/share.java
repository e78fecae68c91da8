/*
 * Serves as the app's menu screen: it shows two ad strips, links to preview, intro, sharing,
 * rating and the developer's other apps, and replaces the back key with a confirmation dialog.
 * onCreate builds the strips from StartAppWall and AdClass and wires each TextView or button to an
 * intent. customDailog decides how the app is left: the yes button opens the store page and
 * finishes, while no shows BelviNexFullPageAppWall when AppStatus reports the device online and
 * otherwise sends the user to the home screen.
 */
package com.ct.ipl.twentytwenty;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import belvinex.BelviNexExitAppWall.BelviNexFullPageAppWall;
import belvinex.startandexitpageads.AppWalls.StartAppWall;

public class share extends Activity {
	
	TextView preview, share, more, rate;
	TextView app1,app2,app3,app4,app5,app6;
	LinearLayout layout,strip1,layout_ad,strip_ad;
	Button introButton;
    AdClass ads= new AdClass();
    StartAppWall saw =new StartAppWall();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
        ads.StartAppAds(share.this);

		setContentView(R.layout.share1);

		layout_ad = (LinearLayout) findViewById(R.id.recyclerView_layout);
		// The app wall strip fills the recyclerView_layout container, while the strip from AdClass
		// goes into admobAD.
		strip_ad=saw.layout_recycle(share.this);
		layout_ad.addView(strip_ad);

		 preview = (TextView) findViewById(R.id.preview);
		 share = (TextView) findViewById(R.id.share);
		 more = (TextView) findViewById(R.id.moreapps);
		 rate = (TextView) findViewById(R.id.rateme);
		 layout = (LinearLayout) findViewById(R.id.admobAD);

		strip1=ads.layout_strip(share.this);
		layout.addView(strip1);

        ads.AdMobBanner1(share.this);

		 introButton = (Button) findViewById(R.id.button1);
		share = (TextView) findViewById(R.id.share);
		

		introButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View arg0) {
		    	Intent in = new Intent(getApplicationContext(), IntroActivity.class);
				startActivity(in);
		    	// Finishing removes this menu from the back stack, so back from the intro screen
		    	// does not return here.
		    	finish();

		    }
		 });
		
		share.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View arg0) {
		    	Intent share = new Intent(android.content.Intent.ACTION_SEND);
				share.setType("text/*");
				share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/Ad.jpg"));
				share.putExtra(Intent.EXTRA_TITLE, "Twenty Twenty  Live WP");
				share.putExtra(Intent.EXTRA_SUBJECT,"Twenty Twenty  Live WP");
				share.putExtra(Intent.EXTRA_TEXT, "This is very interesting application.Twenty Twenty  Live WP https://play.google.com/store/apps/details?id=com.ct.ipl.twentytwenty");
				startActivity(Intent.createChooser(share, "share"));
		    }
		 });
		rate.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View arg0) {
		    	Intent rateme = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ct.ipl.twentytwenty"));
				startActivity(rateme);

		    }
		 });
		
		
		
		more.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View arg0) {
		    	Intent moreapps = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
				startActivity(moreapps);
		    }
		 });
		
		
		preview.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View arg0) {
		    	Intent intent = new Intent(getApplicationContext(),
					Preview.class); startActivity(intent);
		    }
		 });
	}

	@Override protected void onStart() {
		super.onStart();

	}

	@Override
	public void onBackPressed() {
		// super is not called, so back never closes this screen directly; leaving goes through the
		// dialog's buttons.
		customDailog();

	}

	public void customDailog() {

		final Dialog dialog = new Dialog(this,R.style.AppTheme);
		dialog.setContentView(R.layout.dialogbox);

		dialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.dismiss();

                // Online, the exit app wall takes over and this activity is not finished here;
                // offline, a CATEGORY_HOME intent sends the user to the launcher and this screen
                // finishes.
                if(AppStatus.getInstance(share.this).isOnline()){

                    new BelviNexFullPageAppWall().ShowExitAppWall(share.this);
                }
                else{
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
			}
		});

		dialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                // Opens this package's store page, then dismisses the dialog before finishing the
                // activity.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ct.ipl.twentytwenty")));
				dialog.dismiss();
				finish();

			}
		});

		// With cancel disabled, back and outside touches do nothing while the dialog shows, so the
		// user must pick yes or no.
		dialog.setCancelable(false);
		dialog.show();

	}
	
	
}
