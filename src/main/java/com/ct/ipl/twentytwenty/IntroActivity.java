/*
 * Portrait entry screen that shows an AdMob interstitial, an AdMob banner and a RevMob banner,
 * then moves on to AdditionalScreen or share.
 */
package com.ct.ipl.twentytwenty;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class IntroActivity extends Activity {
	LinearLayout layout;
	LinearLayout strip1;
	AdClass ads = new AdClass();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.introactivity);
		
		ads.AdMobInterstitial(this);
		
		// LinearLayout Layout
				layout = (LinearLayout) findViewById(R.id.admobAD);
				strip1 = ads.layout_strip(this);
				layout.addView(strip1);
				ads.AdMobBanner(this);
				
				// layout_strip replaces the AdClass strip, so RevMobBanner lands in this second
				// strip; each banner call must follow its own layout_strip.
				layout = (LinearLayout) findViewById(R.id.revmob);
				strip1 = ads.layout_strip(this);
				layout.addView(strip1);
				ads.RevMobBanner(this);
		

	}
	public void set(View v){
		
		Intent i = new Intent(this,AdditionalScreen.class);
		startActivity(i);
		// finish removes this screen from the back stack.
		finish();
		
	}
	public void onBackPressed() {
		Intent i = new Intent(getApplicationContext(),share.class);
		startActivity(i);
		finish();
	}
}
