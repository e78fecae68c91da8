// Stand-in for the StartApp SDK's start-up call: it only logs.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
        Log.d("StartApp", "started for " + appId);
    }
}
