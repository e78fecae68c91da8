// Stand-in for the StartApp SDK's full-page ad: each call is only logged.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public void onResume() {
        Log.d("StartApp", "resumed");
    }

    public void onPause() {
        Log.d("StartApp", "paused");
    }

    public void loadAd() {
        Log.d("StartApp", "full page loaded");
    }

    public void showAd() {
        Log.d("StartApp", "full page shows");
    }

    public void onBackPressed() {
        Log.d("StartApp", "back ad shows");
    }
}
