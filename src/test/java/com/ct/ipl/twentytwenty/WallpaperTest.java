/*
 * Checks the two live wallpapers' frame loops on a 320 x 470 surface handed over by
 * Host.Wallpaper. The plain loop draws s1 to s31 in order, skipping s27 and s28, and then starts
 * again. It stops drawing while hidden and after the surface is destroyed. The alien wallpaper
 * cycles idle frames until touched, then plays its touch animation once and returns to idle
 * frames.
 */
package com.ct.ipl.twentytwenty;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    /**
     * Names s<from> to s<to> inclusive, leaving out the skipped numbers. For example, frames(1,
     * 31, 27, 28) gives s1 to s26, then s29 to s31.
     */
    private static List<String> frames(int from, int to, Integer... skipped) {
        List<String> names = new ArrayList<>();
        for (int n = from; n <= to; n++) if (!Arrays.asList(skipped).contains(n)) names.add("s" + n);
        return names;
    }

    @Test
    public void loopDrawsFramesInOrderOverTheWholeSurfaceUntilHidden() throws Exception {
        Host.Wallpaper wp = new Host.Wallpaper(Robolectric.setupService(LiveWallpaperService.class), 320, 470);
        wp.engine.onVisibilityChanged(true);
        ShadowLooper.idleMainLooper();
        Host.ticks(120, 16);
        List<String> expected = frames(1, 31, 27, 28);
        expected.add("s1");
        assertEquals(expected, wp.shown());
        // The first frame is s1, drawn at (0, 0) and stretched over the full surface.
        assertTrue(wp.frames.get(0).endsWith("drawable/s1 at (0,0) with height=470 and width=320"));

        wp.engine.onVisibilityChanged(false);
        int drawn = wp.frames.size();
        Host.ticks(20, 0);
        assertEquals(drawn, wp.frames.size());
        wp.engine.onVisibilityChanged(true);
        Host.ticks(20, 0);
        // Once the surface is destroyed, no more frames are drawn, even though the engine is still
        // visible.
        wp.engine.onSurfaceDestroyed(wp.engine.getSurfaceHolder());
        drawn = wp.frames.size();
        Host.ticks(20, 0);
        assertEquals(drawn, wp.frames.size());
    }

    @Test
    public void alienLoopsIdleFramesAndPlaysTheTouchAnimationOnce() throws Exception {
        LiveWallpaperServiceAlien service = Robolectric.setupService(LiveWallpaperServiceAlien.class);
        service.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putInt("enteredname", 1).commit();
        Host.Wallpaper wp = new Host.Wallpaper(service, 320, 470);
        wp.engine.onVisibilityChanged(true);
        ShadowLooper.idleMainLooper();
        Host.ticks(24, 0);
        // Within 24 ticks the idle loop runs s1 to s4 and back through s2 to s1.
        assertEquals(Arrays.asList("s1", "s2", "s3", "s4", "s2", "s1"), wp.shown());

        // The touch reaches the engine only because the engine left touches enabled;
        // Host.Wallpaper.touch checks the not-touchable flag.
        wp.touch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(1, service.enteredFlag);
        wp.frames.clear();
        Host.ticks(145, 0);
        // The touch animation runs s3 to s31 without s25, followed by s3, s1 and s2.
        List<String> expected = frames(3, 31, 25);
        expected.addAll(Arrays.asList("s3", "s1", "s2"));
        assertEquals(expected, wp.shown());
    }
}
