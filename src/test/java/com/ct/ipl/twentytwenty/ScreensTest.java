/*
 * Drives IntroActivity, AdditionalScreen and Preview under Robolectric. It checks their ads, the
 * activities they start, and AdditionalScreen's CSV writer. Ads are checked through banner labels
 * and through the log lines that AdClassTest.logged reads. Navigation is checked through the next
 * started intent that shadowOf records. Each interstitial check idles the main looper first,
 * because interstitials log only after the looper runs.
 */
package com.ct.ipl.twentytwenty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static String banner(Activity activity, int id) {
        // An ad container's first child holds the banner, and the banner's first child is its
        // label TextView.
        return ((TextView) Host.child(activity.findViewById(id), 0, 0)).getText().toString();
    }

    private static String next(Activity activity) {
        // Returns the next started activity's class name and removes that start from the recorded
        // queue, so each call reads a new start.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void introShowsItsAdsAndLeadsOnOrBack() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(AdClassTest.logged("AdMob", "interstitial shows YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"));
        assertEquals("AdMob BANNER banner", banner(intro, R.id.admobAD));
        assertEquals("RevMob banner", banner(intro, R.id.revmob));

        // set is the click handler, called here directly with no view. It opens AdditionalScreen
        // and finishes the intro.
        intro.set(null);
        assertEquals(AdditionalScreen.class.getName(), next(intro));
        assertTrue(intro.isFinishing());

        // A fresh intro is built because the first one is already finishing.
        intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.onBackPressed();
        assertEquals(share.class.getName(), next(intro));
        assertTrue(intro.isFinishing());
    }

    private static Uri touch(AdditionalScreen screen, int id, int action) {
        // The touch lands at (1, 1) inside the view. Whether an activity starts depends only on
        // the action.
        screen.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        Intent started = shadowOf(screen).getNextStartedActivity();
        return started == null ? null : started.getData();
    }

    @Test
    public void additionalScreenSetsWallpaperAndOpensStorePagesOnTouch() {
        AdditionalScreen screen = Robolectric.buildActivity(AdditionalScreen.class).setup().get();
        assertEquals("AdMob SMART_BANNER banner", banner(screen, R.id.admobAD));
        assertTrue(AdClassTest.logged("StartApp", "started for YOUR_STARTAPP_APP_ID"));

        // setwall opens the live wallpaper chooser, which is identified by its action string.
        screen.setwall(null);
        assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", shadowOf(screen).getNextStartedActivity().getAction());

        // A press alone starts nothing. The store page opens on release.
        assertNull(touch(screen, R.id.rate, MotionEvent.ACTION_DOWN));
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.lightening.rain.romantic.livewallpaper"),
                touch(screen, R.id.rate, MotionEvent.ACTION_UP));
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.pimples.remedies.tips"),
                touch(screen, R.id.fb, MotionEvent.ACTION_UP));

        screen.onBackPressed();
        assertEquals(IntroActivity.class.getName(), next(screen));
    }

    @Test
    public void generateCsvFileWritesTheContent() throws Exception {
        File file = File.createTempFile("wall", ".csv");
        // The file first holds longer content, so the check proves generateCsvFile replaces the
        // whole file rather than writing over its start.
        Files.write(file.toPath(), "old and longer".getBytes());
        AdditionalScreen.GenerateCsv.generateCsvFile(file, "a,b\n");
        assertEquals("a,b\n", new String(Files.readAllBytes(file.toPath())));
    }

    /** Swipes from one x to another and answers the image shown then. */
    private static int swipe(Preview preview, float fromX, float toX) {
        preview.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        preview.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 100, 0));
        // The image's background is read back as the drawable resource it was created from.
        return shadowOf(((View) preview.findViewById(R.id.imageView1)).getBackground()).getCreatedFromResId();
    }

    @Test
    public void previewSwipesThroughItsImagesAndBack() {
        Preview preview = Robolectric.buildActivity(Preview.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(AdClassTest.logged("AdMob", "interstitial shows YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID_2"));
        // A swipe with no horizontal movement keeps the first image.
        assertEquals(Preview.imageIDs[0], swipe(preview, 100, 100));
        // A right-to-left swipe of 150 px moves to the next image.
        assertEquals(Preview.imageIDs[1], swipe(preview, 200, 50));
        // Swiping on past that image leaves it in place.
        assertEquals(Preview.imageIDs[1], swipe(preview, 200, 50));
        assertEquals(Preview.imageIDs[0], swipe(preview, 50, 200));
        // Two toasts were shown in all, and the latest says there are no more images.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No More Images To Swipe", ShadowToast.getTextOfLatestToast());

        // Back from the preview returns to the share screen.
        preview.onBackPressed();
        assertEquals(share.class.getName(), next(preview));
    }
}
