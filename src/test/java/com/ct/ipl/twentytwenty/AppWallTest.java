package com.ct.ipl.twentytwenty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import appwall.AppWallServer;
import belvinex.BelviNexExitAppWall.BelviNexFullPageAppWall;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The app-wall rows, served by the stand-in in stubs/appwall, which listens on 127.0.0.1:80. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class AppWallTest {

    /**
     * Started by the tests that need it and stopped after each one, so the next test can bind port
     * 80 again and the server-less test finds nothing listening.
     */
    AppWallServer server;

    @After
    public void stop() {
        // Null in the tests that never start the server.
        if (server != null) server.stop();
    }

    private static RecyclerView rows(View container) throws InterruptedException {
        // The container's first child is the LinearLayout from layout_recycle, and that layout's
        // first child is the RecyclerView.
        RecyclerView list = (RecyclerView) Host.child(container, 0, 0);
        Host.idleUntil(() -> Host.loaded(list));
        return list;
    }

    private static String name(RecyclerView list, int position) {
        // Path [1, 0] within the row reaches the TextView with the app's name.
        return ((TextView) Host.row(list, position, 1, 0)).getText().toString();
    }

    @Test
    public void homeStripListsTheServedAppsAndATapOpensAndCountsOne() throws Exception {
        server = new AppWallServer(new File("stubs/appwall"), 80);
        share activity = Robolectric.buildActivity(share.class).setup().get();
        RecyclerView list = rows(activity.findViewById(R.id.recyclerView_layout));
        // The served list has two apps, and the h900dp screen height lets both rows be laid out as
        // children.
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            // Once each icon has loaded, the progress bar at [0, 0] in that row is invisible.
            assertEquals(View.INVISIBLE, Host.row(list, i, 0, 0).getVisibility());
        }
        assertEquals("Sample Clock", name(list, 0));
        assertEquals("Sample Notes", name(list, 1));

        // Tapping the second row opens its store address and also raises the server's count for
        // its name. The count arrives asynchronously, hence the idleUntil.
        Host.row(list, 1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.notes", opened.getDataString());
        Host.idleUntil(() -> server.clicks.containsKey("Sample Notes"));
        assertEquals(Integer.valueOf(1), server.clicks.get("Sample Notes"));
        // Only the tapped app is counted.
        assertNull(server.clicks.get("Sample Clock"));
    }

    @Test
    public void aRowRecycledForAnotherAppKeepsItsIconWhenTheOldDownloadEndsLate() throws Exception {
        server = new AppWallServer(new File("stubs/appwall"), 80);
        share activity = Robolectric.buildActivity(share.class).setup().get();
        RecyclerView list = rows(activity.findViewById(R.id.recyclerView_layout));
        List<Runnable> downloads = new ArrayList<>();
        // From here on, AsyncTasks are queued instead of run, so the test decides the order in
        // which the two icon downloads finish.
        ShadowPausedAsyncTask.overrideExecutor(downloads::add);
        RecyclerView.Adapter adapter = list.getAdapter();
        // One holder is bound to position 0 and then to position 1, like a row recycled from
        // Sample Clock to Sample Notes. Each bind queues one icon download.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        ImageView icon = (ImageView) Host.child(holder.itemView, 0, 0, 1);
        // The newer download, for Sample Notes, finishes first and sets the icon.
        downloads.get(1).run();
        ShadowLooper.idleMainLooper();
        Drawable notes = icon.getDrawable();
        assertNotNull(notes);
        // The older Sample Clock download finishes last. The row must still show the Notes icon.
        downloads.get(0).run();
        ShadowLooper.idleMainLooper();
        assertSame(notes, icon.getDrawable());
    }

    @Test
    public void exitAppWallShowsTheRowsOnAFullPage() throws Exception {
        server = new AppWallServer(new File("stubs/appwall"), 80);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new BelviNexFullPageAppWall().ShowExitAppWall(activity);
        // The dialog's content view holds the LinearLayout from layout_recycle, the same structure
        // as the strip on the share screen.
        RecyclerView list = rows(ShadowDialog.getLatestDialog().findViewById(android.R.id.content));
        assertEquals(2, list.getChildCount());
        assertEquals("Sample Clock", name(list, 0));
    }

    @Test
    public void withoutTheServerTheStripStaysEmpty() throws Exception {
        // No server runs here, so the list download fails, the error is only logged, and the
        // adapter gets an empty list. loaded still returns true because the item count is zero.
        share activity = Robolectric.buildActivity(share.class).setup().get();
        RecyclerView list = rows(activity.findViewById(R.id.recyclerView_layout));
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void onlineOnlyWithAConnectedNetwork() {
        Context context = Robolectric.buildActivity(Activity.class).get();
        // Robolectric starts with a connected active network, so the device counts as online.
        assertTrue(AppStatus.getInstance(context).isOnline());
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A Wi-Fi network that is still connecting is not connected, so isOnline turns false.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertFalse(AppStatus.getInstance(context).isOnline());
    }
}
