/*
 * Calls every AdClass entry point once under Robolectric. It checks the label each banner adds to
 * the strip and the log lines the interstitial, full-page and StartApp calls write.
 */
package com.ct.ipl.twentytwenty;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdClassTest {

    /**
     * True when any line logged under tag has exactly msg as its text. ShadowLog keeps lines for
     * the whole test, so lines from earlier calls also count.
     */
    static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
    }

    @Test
    public void everyCallRunsThroughTheAdStandIns() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdClass ads = new AdClass();
        LinearLayout strip = ads.layout_strip(activity);
        ads.AdMobBanner(activity);
        ads.AdMobBanner1(activity);
        ads.RevMobBanner(activity);
        // The banners are added to the strip in call order: AdMobBanner at index 0, then
        // AdMobBanner1, then RevMobBanner.
        assertEquals("AdMob BANNER banner", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("AdMob SMART_BANNER banner", ((TextView) strip.getChildAt(1)).getText().toString());
        assertEquals("RevMob banner", ((TextView) strip.getChildAt(2)).getText().toString());

        ads.AdMobInterstitial(activity);
        ads.AdMobInterstitial1(activity);
        // Right after the calls no interstitial has logged yet. Both log only once the main looper
        // runs, which the idle below proves.
        assertFalse(logged("AdMob", "interstitial shows YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"));
        ShadowLooper.idleMainLooper();
        assertTrue(logged("AdMob", "interstitial shows YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"));
        assertTrue(logged("AdMob", "interstitial shows YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID_2"));

        ads.RevMobFullPageAd(activity);
        assertTrue(logged("RevMob", "full page shows"));
        ads.StartAppAds(activity);
        ads.StartAppFullPage(activity);
        ads.StartAppOnBack(activity);
        assertTrue(logged("StartApp", "started for YOUR_STARTAPP_APP_ID"));
        assertTrue(logged("StartApp", "full page shows"));
        assertTrue(logged("StartApp", "back ad shows"));
    }
}
