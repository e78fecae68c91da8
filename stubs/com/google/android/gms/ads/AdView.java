// Stand-in for the AdMob SDK's banner view: it shows a plain labelled strip instead of an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

public class AdView extends TextView {

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        setText("AdMob " + adSize + " banner");
        Log.d("AdMob", "banner " + adSize + " loaded for " + adUnitId);
    }
}
