/*
 * Drives an Android live wallpaper that stretches one bitmap per frame over the whole canvas. The
 * engine decodes its frames once. A Handler then reruns doDraw about every 10 ms while the
 * wallpaper is visible, and each call advances the shared animcount tick and picks a frame from
 * it. touchState chooses between a 25-tick idle cycle and a 140-tick sequence, which a touch
 * starts when idle and which falls back to the idle cycle when done. Visibility and surface
 * callbacks start and stop the Handler loop, and the release of a touch also reads a saved int
 * preference into enteredFlag.
 */
package com.ct.ipl.twentytwenty;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

@SuppressLint("NewApi")
public class LiveWallpaperServiceAlien extends WallpaperService {
    private int mCanvasHeight;
    private int mCanvasWidth;
    private SurfaceHolder mSurfaceHolder;
    private Paint mPaint;


    private SharedPreferences mPreferences;

    private boolean mRun = true;

    /**
     * Frame tick counter for both loops. It is reset when a touch starts, so the touch sequence
     * begins at its first frame.
     */
    int animcount = 0; 

    /**
     * Set to 1 once the first locked canvas has chosen speed, so the height test runs once per
     * service instance rather than on every frame.
     */
    int init = 0; 
    /**
     * Changed only when a touch is released, from the stored "enteredname" value: 1 sets it, 2
     * clears it when it is set, and any other value leaves it as it was.
     */
    int enteredFlag;
    int animseq = 0;
    Canvas canvas = null;

    Bitmap placeholder;
   
    Paint whitePaint = new Paint();

    /**
     * frameA, frameB, frame1 and frame2 make the idle cycle, and frame1 to frame28 make the touch
     * sequence.
     */
    Bitmap frameA, frameB, frame1, frame2, frame3, frame4,
            frame5, frame6, frame7, frame8, frame9, frame10, frame11, frame12, frame13, frame14,
            frame15, frame16, frame17, frame18, frame19, frame20, frame21, frame22, frame23, frame24,
            frame25, frame26, frame27, frame28, frame29, frame30, frame31;

    Bitmap image;
    Rect screenRect, extraRect1, extraRect2, extraRect3, extraRect4, extraRect5,
            extraRect6, extraRect7, extraRect8, extraRect9, extraRect10, extraRect11, extraRect12,
            extraRect13, extraRect14, extraRect15;
    /**
     * Picked from the canvas height on the first drawn frame; e.g. a 1920-pixel-tall canvas gives
     * 12 and a 900-pixel one gives 6.
     */
    int speed;
    int x, y;

    int unusedCounter;
    // 0 = idle loop, 1 = touch animation playing
    int touchState;

    SharedPreferences prefs;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Engine onCreateEngine() {
        return new MyWallpaperEngine();
    }

    /**
     * The engine reads and writes the outer service's fields (frames, counters, canvas,
     * touchState), so every engine this service creates shares the same animation state.
     */
    class MyWallpaperEngine extends Engine {
        /**
         * Bound to the thread that constructs the engine; doDraw reposts drawRunner on it so
         * frames keep coming while visible.
         */
        private final Handler handler = new Handler();

        private final Runnable drawRunner = new Runnable() {
            @Override
            public void run() {
                doDraw();
            }
        };
        /**
         * Read at the end of doDraw to decide whether to schedule the next frame; cleared when the
         * wallpaper is hidden or its surface goes away.
         */
        private boolean visible = true;

        /**
         * Decoding here makes the bitmaps ready before the first doDraw; each new engine decodes
         * them again into the same shared fields.
         */
        public MyWallpaperEngine() {
            whitePaint.setColor(Color.WHITE);
            frameA = BitmapFactory.decodeResource(getResources(), R.drawable.s1);
            frameB = BitmapFactory.decodeResource(getResources(), R.drawable.s2);
            frame1 = BitmapFactory.decodeResource(getResources(), R.drawable.s3);
            frame2 = BitmapFactory.decodeResource(getResources(), R.drawable.s4);
            frame3 = BitmapFactory.decodeResource(getResources(), R.drawable.s5);
            frame4 = BitmapFactory.decodeResource(getResources(), R.drawable.s6);
            frame5 = BitmapFactory.decodeResource(getResources(), R.drawable.s7);
            frame6 = BitmapFactory.decodeResource(getResources(), R.drawable.s8);
            frame7 = BitmapFactory.decodeResource(getResources(), R.drawable.s9);
            frame8 = BitmapFactory.decodeResource(getResources(), R.drawable.s10);
            frame9 = BitmapFactory.decodeResource(getResources(), R.drawable.s11);
            frame10 = BitmapFactory.decodeResource(getResources(), R.drawable.s12);
            frame11 = BitmapFactory.decodeResource(getResources(), R.drawable.s13);
            frame12 = BitmapFactory.decodeResource(getResources(), R.drawable.s14);
            frame13 = BitmapFactory.decodeResource(getResources(), R.drawable.s15);
            frame14 = BitmapFactory.decodeResource(getResources(), R.drawable.s16);
            frame15 = BitmapFactory.decodeResource(getResources(), R.drawable.s17);
            frame16 = BitmapFactory.decodeResource(getResources(), R.drawable.s18);
            frame17 = BitmapFactory.decodeResource(getResources(), R.drawable.s19);
            frame18 = BitmapFactory.decodeResource(getResources(), R.drawable.s20);
            frame19 = BitmapFactory.decodeResource(getResources(), R.drawable.s21);
            frame20 = BitmapFactory.decodeResource(getResources(), R.drawable.s22);
            frame21 = BitmapFactory.decodeResource(getResources(), R.drawable.s23);
            frame22 = BitmapFactory.decodeResource(getResources(), R.drawable.s24);
            frame23 = BitmapFactory.decodeResource(getResources(), R.drawable.s26);
            frame24 = BitmapFactory.decodeResource(getResources(), R.drawable.s27);
            frame25 = BitmapFactory.decodeResource(getResources(), R.drawable.s28);
            frame26 = BitmapFactory.decodeResource(getResources(), R.drawable.s29);
            frame27 = BitmapFactory.decodeResource(getResources(), R.drawable.s30);
            frame28 = BitmapFactory.decodeResource(getResources(), R.drawable.s31);
            

        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Without this the engine gets no onTouchEvent calls, so the touch sequence could
            // never start.
            setTouchEventsEnabled(true);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                handler.post(drawRunner);
            } else {
                handler.removeCallbacks(drawRunner);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // Clearing visible as well as the callbacks stops a later doDraw, such as one from
            // onOffsetsChanged, from scheduling more frames onto a destroyed surface.
            super.onSurfaceDestroyed(holder);
            this.visible = false;
            handler.removeCallbacks(drawRunner);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset,
                float xOffsetStep, float yOffsetStep, int xPixelOffset,
                int yPixelOffset) {
            // Draws at once on each offset change, and since doDraw also advances animcount,
            // scrolling speeds the animation up while it lasts.
            doDraw();
        }


        @Override
        public void onTouchEvent(MotionEvent event) {

            // Only the release of a touch reads the preference; other actions go straight to the
            // touchState check.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                prefs = getSharedPreferences("prefs", MODE_PRIVATE);
                int saved = prefs.getInt("enteredname", 0); // 0 is the default

                if (saved == 1) {
                    enteredFlag = 1;
                }

                if (saved == 2) {
                    if (enteredFlag == 1) {
                        enteredFlag = 0;
                    }

                }
            }

            // Any touch event, not only the release, starts the sequence, but only from idle, so
            // touches during playback don't restart it. Resetting animcount means the first doDraw
            // raises it to 1, inside frame1's range.
            if (touchState == 0) {
                touchState = 1;
                animcount = 0;
            }
        }

        /**
         * Draws one frame and schedules the next. Each call increments animcount first and then
         * maps it to a frame in steps of five ticks, so at a 10 ms delay each bitmap stays up for
         * about 50 ms plus drawing time. The finally block unlocks a locked canvas even if drawing
         * throws.
         */
        public void doDraw() {
            SurfaceHolder holder = getSurfaceHolder();

            try {

                // Lock the canvas for drawing.
                canvas = holder.lockCanvas();

                // lockCanvas can return null, e.g. when the surface is not ready; then nothing is
                // drawn, but the next frame is still scheduled below.
                if (canvas != null) {

                    whitePaint.setColor(Color.WHITE);

                    mCanvasHeight = canvas.getHeight();

                    mCanvasWidth = canvas.getWidth();

                    // The three branches together cover every height, so speed is set on the first
                    // locked canvas.
                    if (init == 0) {
                        if (mCanvasHeight < 800) {

                            speed = 10;
                           
                        } else if (mCanvasHeight >= 800 && mCanvasHeight < 1000) {
                           
                            speed = 6;
                            
                        } else if (mCanvasHeight >= 1000) {
                            
                            speed = 12;
                            
                        }
                        init = 1;
                    }

                    // Rebuilt every frame from the current canvas size, so bitmaps drawn with a
                    // null source rect stretch over the whole surface even after a size change.
                    screenRect = new Rect(0, 0, mCanvasWidth, mCanvasHeight);

                    if (touchState == 0) {

                        animcount++;
                        // Wraps the idle counter into 0 to 24, five frames of five ticks each: 0–4
                        // frameA, 5–9 frameB, 10–14 frame1, 15–19 frame2, 20–24 frameB again, then
                        // back to frameA.
                        if (animcount >= 25) {
                            animcount = 0;
                        }

                        if (animcount >= 0 && animcount < 5) {

                            canvas.drawBitmap(frameA, null, screenRect, null);

                        } else if (animcount >= 5 && animcount < 10) {
                            canvas.drawBitmap(frameB, null, screenRect, null);

                        } else if (animcount >= 10 && animcount < 15) {
                            canvas.drawBitmap(frame1, null, screenRect, null);

                        } else if (animcount >= 15 && animcount < 20) {
                           
                            canvas.drawBitmap(frame2, null, screenRect, null);

                        } else if (animcount >= 20 && animcount < 25) {
                                    
                            canvas.drawBitmap(frameB, null, screenRect, null);

                        }
                    } else if (touchState == 1) {
                        // Counting starts from the reset in onTouchEvent, so frame1 shows for
                        // ticks 1 to 4 only and each later frame for five ticks.
                        animcount++;
                        whitePaint.setColor(Color.WHITE);

                        mCanvasHeight = canvas.getHeight();
                        mCanvasWidth = canvas.getWidth();

                        // At tick 140 the state returns to idle and the count to 0. This same call
                        // still draws frame1, because the range checks below see 0, and the next
                        // call, in the idle branch, moves to tick 1 and frameA.
                        if (animcount >= 140) {
                            animcount = 0;
                            touchState = 0;
                        }

                        if (animcount >= 0 && animcount < 5) {

                            canvas.drawBitmap(frame1, null, screenRect, null);

                        } else if (animcount >= 5 && animcount < 10) {
                            canvas.drawBitmap(frame2, null, screenRect, null);

                        } else if (animcount >= 10 && animcount < 15) {
                            canvas.drawBitmap(frame3, null, screenRect, null);

                        } else if (animcount >= 15 && animcount < 20) {
                            canvas.drawBitmap(frame4, null, screenRect, null);

                        } else if (animcount >= 20 && animcount < 25) {
                            canvas.drawBitmap(frame5, null, screenRect, null);

                        } else if (animcount >= 25 && animcount < 30) {
                            canvas.drawBitmap(frame6, null, screenRect, null);

                        } else if (animcount >= 30 && animcount < 35) {
                            canvas.drawBitmap(frame7, null, screenRect, null);

                        } else if (animcount >= 35 && animcount < 40) {
                            canvas.drawBitmap(frame8, null, screenRect, null);

                        } else if (animcount >= 40 && animcount < 45) {
                            canvas.drawBitmap(frame9, null, screenRect, null);

                        } else if (animcount >= 45 && animcount < 50) {
                            canvas.drawBitmap(frame10, null, screenRect, null);

                        } else if (animcount >= 50 && animcount < 55) {
                            canvas.drawBitmap(frame11, null, screenRect, null);

                        } else if (animcount >= 55 && animcount < 60) {
                            canvas.drawBitmap(frame12, null, screenRect, null);

                        } else if (animcount >= 60 && animcount < 65) {
                            canvas.drawBitmap(frame13, null, screenRect, null);

                        } else if (animcount >= 65 && animcount < 70) {
                            canvas.drawBitmap(frame14, null, screenRect, null);

                        } else if (animcount >= 70 && animcount < 75) {
                            canvas.drawBitmap(frame15, null, screenRect, null);

                        } else if (animcount >= 75 && animcount < 80) {
                            canvas.drawBitmap(frame16, null, screenRect, null);

                        } else if (animcount >= 80 && animcount < 85) {
                            canvas.drawBitmap(frame17, null, screenRect, null);

                        } else if (animcount >= 85 && animcount < 90) {
                            canvas.drawBitmap(frame18, null, screenRect, null);

                        } else if (animcount >= 90 && animcount < 95) {
                            canvas.drawBitmap(frame19, null, screenRect, null);

                        } else if (animcount >= 95 && animcount < 100) {
                            canvas.drawBitmap(frame20, null, screenRect, null);

                        } else if (animcount >= 100 && animcount < 105) {
                            canvas.drawBitmap(frame21, null, screenRect, null);

                        } else if (animcount >= 105 && animcount < 110) {
                            canvas.drawBitmap(frame22, null, screenRect, null);

                        } else if (animcount >= 110 && animcount < 115) {
                            canvas.drawBitmap(frame23, null, screenRect, null);

                        } else if (animcount >= 115 && animcount < 120) {
                            canvas.drawBitmap(frame24, null, screenRect, null);

                        } else if (animcount >= 120 && animcount < 125) {
                            canvas.drawBitmap(frame25, null, screenRect, null);

                        } else if (animcount >= 125 && animcount < 130) {
                            canvas.drawBitmap(frame26, null, screenRect, null);

                        } else if (animcount >= 130 && animcount < 135) {
                            canvas.drawBitmap(frame27, null, screenRect, null);

                        } else if (animcount >= 135 && animcount < 140) {
                            // Ticks 135 to 139 show the last frame; no range is needed past 139
                            // because the check above has already reset the count.
                            canvas.drawBitmap(frame28, null, screenRect, null);

                        } 
                        
                    }

                }

            }

            finally {

                // canvas is the shared field, so here it holds the canvas locked in this call, or
                // null when locking failed.
                if (canvas != null) {
                    // Post the drawn frame to the surface.
                    holder.unlockCanvasAndPost(canvas);
                }

            }

            // Dropping any queued run before posting keeps a single pending draw, even when doDraw
            // is also called directly from onOffsetsChanged.
            handler.removeCallbacks(drawRunner);

            if (visible) {
                // The 10 ms delay after each draw sets the frame rate; when hidden, nothing is
                // posted until onVisibilityChanged restarts the loop.
                handler.postDelayed(drawRunner, 10);
            }
        }
    }

}
