/*
 * Builds ad views and full-screen ads from several ad SDKs for the app's screens. A caller first
 * gets a horizontal strip from layout_strip and adds it to its own layout. It then calls one
 * banner method, which appends the banner to that strip. The strip is kept in the shared layout
 * field, so each new strip replaces the previous one as the banner target. Interstitial methods
 * load an ad and show it as soon as it arrives. The StartApp methods share one startAppAd, so
 * StartAppAds must run before StartAppFullPage or StartAppOnBack.
 */
package com.ct.ipl.twentytwenty;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class AdClass {
	
	Context c;
	LinearLayout layout;
	//AdMob Banner
	AdView adView;
	String AD_UNIT_ID = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
	
	//AdMob Banner
		String AD_UNIT_ID1 = "YOUR_ADMOB_SMART_BANNER_AD_UNIT_ID";
	//AdMob Full Page
	InterstitialAd interstitial;
	String AD_UNIT_ID_full_page = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

	InterstitialAd interstitial1;
	String AD_UNIT_ID_full_page1 = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID_2";
	
	//AdMod Adview
	AdView adView1;
	/**
	 * Must be called before any banner method, since those add their view to the strip stored
	 * here; FILL_PARENT lets the strip span its parent while the height follows the banner.
	 */
	public LinearLayout layout_strip(Context context) {
		this.c = context;
		Log.d("TASG","entered layout code");
		layout = new LinearLayout(c);
		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(ll);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		return layout;
	}
	
	//RevMob Banner
	RevMobBanner banner;
	RevMob revmob;
		
	//Start App Ads	
	private StartAppAd startAppAd;
	
	/**
	 * Adds the fixed-size banner view to the current strip first, then sends the ad request.
	 */
	public void AdMobBanner(Context c) {
		adView = new AdView(c);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		layout.addView(adView);
		AdRequest rq = new AdRequest.Builder().build();
		adView.loadAd(rq);
	}
	/**
	 * Same as AdMobBanner but uses SMART_BANNER and its own unit id; both write adView, so only
	 * the latest banner stays referenced.
	 */
	public void AdMobBanner1(Context c) {
		adView = new AdView(c);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID1);
		layout.addView(adView);
		AdRequest rq1 = new AdRequest.Builder().build();
		adView.loadAd(rq1);
	}
	public void AdMobInterstitial(Context c) {
		interstitial = new InterstitialAd(c);
		interstitial.setAdUnitId(AD_UNIT_ID_full_page);
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		// The listener shows the ad the moment it loads instead of leaving the timing to a caller.
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				super.onAdLoaded();
				interstitial.show();
			}
		});
		
	}
	public void AdMobInterstitial1(Context c) {
		interstitial1 = new InterstitialAd(c);
		interstitial1.setAdUnitId(AD_UNIT_ID_full_page1);
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial1.loadAd(adRequest);
		interstitial1.setAdListener(new AdListener() {
			public void onAdLoaded() {
				super.onAdLoaded();
				interstitial1.show();
			}
		});
		
	}
	/**
	 * RevMob.start is called with the activity before a banner can be created from it.
	 */
	public void RevMobBanner(Activity c) {
		revmob = RevMob.start(c);
		banner = revmob.createBanner(c);
		layout.addView(banner);
	}
	public void RevMobFullPageAd(Activity c){
		revmob = RevMob.start(c);
		revmob.showFullscreen(c);
	}
	
	public void StartAppAds(Activity c) {
		startAppAd = new StartAppAd(c);
		StartAppSDK.init(c, "YOUR_STARTAPP_APP_ID", true);
		startAppAd.onResume();
		startAppAd.onPause();
	}
	public void StartAppFullPage(Activity c) {
		// showAd presents an ad, then loadAd fetches the next one for a later call.
		StartAppSDK.init(c, "YOUR_STARTAPP_APP_ID", true);
		startAppAd.showAd();
		startAppAd.loadAd();
	}
	public void StartAppOnBack(Activity c) {
		startAppAd.onBackPressed();
	}
}
