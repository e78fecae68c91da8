// Stand-in for the RevMob SDK: banners are plain labelled views, full-page ads are only logged.
package com.revmob;

import android.app.Activity;
import android.util.Log;

import com.revmob.ads.banner.RevMobBanner;

public class RevMob {

    public static RevMob start(Activity activity) {
        Log.d("RevMob", "session started");
        return new RevMob();
    }

    public RevMobBanner createBanner(Activity activity) {
        return new RevMobBanner(activity);
    }

    public void showFullscreen(Activity activity) {
        Log.d("RevMob", "full page shows");
    }
}
