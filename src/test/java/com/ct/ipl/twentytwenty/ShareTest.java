/*
 * Checks the share screen, the activity with the app-wall strip: what it builds on start, where
 * each button leads, and the two-step exit. Back shows a dialog that cannot be cancelled. Yes
 * opens the app's rate page and finishes the activity. No shows the exit app wall when AppStatus
 * reports a connection; otherwise it opens the home screen and finishes.
 */
package com.ct.ipl.twentytwenty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * The app's own store page, opened by the rate button and by the exit dialog's yes.
     */
    static final String RATE = "https://play.google.com/store/apps/details?id=com.ct.ipl.twentytwenty";
    /**
     * JUnit creates a new instance of the test class for each test, so every test starts from a
     * fresh share screen.
     */
    share activity = Robolectric.buildActivity(share.class).setup().get();

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensWithAppWallStripSmartBannerAndStartApp() {
        assertTrue(Host.child(activity.findViewById(R.id.recyclerView_layout), 0, 0) instanceof RecyclerView);
        AdView banner = (AdView) Host.child(activity.findViewById(R.id.admobAD), 0, 0);
        assertEquals("AdMob SMART_BANNER banner", banner.getText().toString());
        assertTrue(AdClassTest.logged("StartApp", "started for YOUR_STARTAPP_APP_ID"));
    }

    @Test
    public void startOpensIntroAndFinishes() {
        assertEquals(IntroActivity.class.getName(), click(R.id.button1).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOpensChooserForTheApp() {
        Intent chooser = click(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser is titled "share" and wraps the send intent as its EXTRA_INTENT.
        assertEquals("share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/*", send.getType());
        assertEquals("Twenty Twenty  Live WP", send.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("Twenty Twenty  Live WP", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text ends with a space followed by the rate link; only that ending is checked.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + RATE));
        assertEquals(Uri.parse("file:///sdcard/Ad.jpg"), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void rateAndMoreAppsOpenTheStore() {
        // Intent does not override equals, so both intents are compared through their toUri(0)
        // form, which must match exactly.
        assertEquals(new Intent(Intent.ACTION_VIEW, Uri.parse(RATE)).toUri(0), click(R.id.rateme).toUri(0));
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"), click(R.id.moreapps).getData());
    }

    @Test
    public void previewOpensPreview() {
        assertEquals(Preview.class.getName(), click(R.id.preview).getComponent().getClassName());
    }

    private Dialog exitDialog() {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Because the dialog is not cancelable, the user must answer it with yes or no.
        assertFalse(shadowOf(dialog).isCancelable());
        return dialog;
    }

    @Test
    public void backAsksFirstAndYesOpensTheRatePage() {
        exitDialog().findViewById(R.id.yes).performClick();
        assertEquals(Uri.parse(RATE), shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noWhenOnlineShowsTheExitAppWallAndStays() {
        Dialog exit = exitDialog();
        exit.findViewById(R.id.no).performClick();
        // The latest dialog is now the full-page app wall, a second dialog rather than the exit
        // one.
        Dialog wall = ShadowDialog.getLatestDialog();
        assertNotSame(exit, wall);
        assertTrue(wall.isShowing());
        assertTrue(Host.child(wall.findViewById(android.R.id.content), 0, 0) instanceof RecyclerView);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noWhenOfflineOpensTheDeviceHomeAndFinishes() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network AppStatus reports offline, so no takes the home path.
        shadowOf(cm).setActiveNetworkInfo(null);
        exitDialog().findViewById(R.id.no).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // The home intent carries FLAG_ACTIVITY_NEW_TASK and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        assertTrue(activity.isFinishing());
    }
}
