/*
 * Runs the app under Robolectric and prints what it shows, with no assertions. start launches the
 * activity named by the package's launch intent and waits for every RecyclerView on it to load
 * from AppWallServer. It then prints each shown view that has an id or text and stops the server.
 * Next it puts each WallpaperService the package declares on a 320 x 470 surface, runs it for 130
 * ticks, and prints the drawables it drew.
 */
package com.ct.ipl.twentytwenty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import appwall.AppWallServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, outside the default test run (mvn test -Dtest=Start): launches the app's launcher
 * activity with the app-wall stand-in serving and prints what the screen shows, then shows each
 * wallpaper service on a surface, as the host would, and prints the frames it drew.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Collects the view and all its descendants depth first, each parent before its children.
     */
    private static List<View> views(View view) {
        List<View> all = new ArrayList<>();
        all.add(view);
        // The instanceof test in the condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }

    @Test
    public void start() throws Exception {
        AppWallServer server = new AppWallServer(new File("stubs/appwall"), 80);
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(context.getPackageName());
        // The class is taken from the launch intent, so the run follows whichever activity the
        // manifest marks as the launcher.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        List<View> views = views(activity.getWindow().getDecorView());
        for (View view : views) {
            // Each list loads in a background task, so its rows exist only after this wait. The
            // tree is walked again below because loading adds rows.
            if (view instanceof RecyclerView) Host.idleUntil(() -> Host.loaded((RecyclerView) view));
        }
        System.out.println(screen.getSimpleName() + " shows:");
        for (View view : views(activity.getWindow().getDecorView())) {
            // Views without an id are skipped unless they show text, which leaves out the unnamed
            // containers.
            if (!view.isShown() || (view.getId() == View.NO_ID && !(view instanceof TextView))) continue;
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println("  " + view.getClass().getSimpleName() + " " + id + text);
        }
        // Stopped once the screen is printed, which frees port 80.
        server.stop();

        for (ResolveInfo info : pm.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), 0)) {
            Class<? extends WallpaperService> service = Class.forName(info.serviceInfo.name).asSubclass(WallpaperService.class);
            Host.Wallpaper wallpaper = new Host.Wallpaper(Robolectric.setupService(service), 320, 470);
            wallpaper.engine.onVisibilityChanged(true);
            // 130 ticks of 16 ms give about 2.1 s of main-thread time. The real sleeps let
            // background work run as well.
            Host.ticks(130, 16);
            System.out.println(service.getSimpleName() + " drew " + wallpaper.shown());
        }
    }
}
