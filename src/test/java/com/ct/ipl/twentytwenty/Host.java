package com.ct.ipl.twentytwenty;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.android.internal.view.BaseSurfaceHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Does what the device would beside Robolectric: lets background work come back to the main
 * thread, reads the app-wall rows as they show, and, as the wallpaper host, hands an engine a
 * surface and its touches.
 */
class Host {

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) ticks(1, 10);
    }

    /** Lets the main thread run for count ticks of 10 ms, each after sleepMillis of real time. */
    static void ticks(int count, long sleepMillis) throws InterruptedException {
        for (int tick = 0; tick < count; tick++) {
            Thread.sleep(sleepMillis);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    /** Whether the app-wall list has its rows, each with its icon. */
    static boolean loaded(RecyclerView list) {
        if (list.getAdapter() == null) return false;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((ImageView) row(list, i, 0, 1)).getDrawable() == null) return false;
        }
        return list.getChildCount() > 0 || list.getAdapter().getItemCount() == 0;
    }

    /** The view reached from view by taking the child at each index of the path in turn. */
    static View child(View view, int... path) {
        for (int i : path) view = ((ViewGroup) view).getChildAt(i);
        return view;
    }

    /** The view at the path inside a row: [0] holds [icon box: [0] progress bar, [1] icon] and [name]. */
    static View row(RecyclerView list, int position, int... path) {
        return child(child(list, position, 0), path);
    }

    /** A wallpaper engine on a width x height surface, with the frames drawn on it. */
    static class Wallpaper {
        final WallpaperService.Engine engine;
        final List<String> frames = new ArrayList<>();

        Wallpaper(WallpaperService service, final int width, final int height) {
            engine = service.onCreateEngine();
            engine.onCreate(engine.getSurfaceHolder());
            ((BaseSurfaceHolder) engine.getSurfaceHolder()).mSurface = new Surface() {
                @Override
                public Canvas lockCanvas(Rect dirty) {
                    return new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
                }

                @Override
                public void unlockCanvasAndPost(Canvas canvas) {
                    frames.add(shadowOf(canvas).getDescription());
                }
            };
            ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
        }

        /** The host delivers touches only to an engine that enabled them. */
        void touch(MotionEvent event) {
            int flags = ReflectionHelpers.getField(engine, "mWindowFlags");
            if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0) engine.onTouchEvent(event);
        }

        /** The drawables drawn, one a frame, with a frame shown over several ticks named once. */
        List<String> shown() {
            List<String> names = new ArrayList<>();
            for (String frame : frames) {
                Matcher m = Pattern.compile("drawable/(\\w+)").matcher(frame);
                String name = m.find() ? m.group(1) : frame;
                if (names.isEmpty() || !names.get(names.size() - 1).equals(name)) names.add(name);
            }
            return names;
        }
    }
}
