/*
 * Live wallpaper that plays a looping full-screen animation of 31 bitmap frames. onCreate decodes
 * every frame once into fields. Each engine runs a draw loop on its Handler that reposts itself 10
 * ms after each frame while the wallpaper is visible. draw locks the surface canvas and calls
 * staticframes, which advances a tick counter from elapsed wall-clock time and draws the frame for
 * the current tick. The counter, timestamps, canvas and size all live on the service, so every
 * engine it creates shares them.
 */
package com.ct.ipl.twentytwenty;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import java.util.Random;

public class LiveWallpaperService extends WallpaperService implements
		View.OnTouchListener {

	Random r = new Random();
	/**
	 * i is the animation tick, kept from 0 to 119 by staticframes.
	 */
	int i,getx,gety;
	Bitmap ganpati1,ganpati2,ganpati3,ganpati4,ganpati5,ganpati6,ganpati7,ganpati8,ganpati9,ganpati10,ganpati11,ganpati12,ganpati13,ganpati14,ganpati15,
	ganpati16,ganpati17,ganpati18,ganpati19,ganpati20,ganpati21,ganpati22,ganpati23,ganpati24,ganpati25,ganpati26,ganpati27,ganpati28,ganpati29,ganpati30,ganpati31;
	int width, height;
	Canvas c = null;
	Paint p = new Paint();
	Rect ganpati_rect;
	/**
	 * initial stays 0 until the first frame is drawn; timediff holds the milliseconds since the
	 * last tick.
	 */
	int initial,timediff;
	/**
	 * time1 marks the last tick and time2 the current frame time.
	 */
	long time1,time2;
	
	/**
	 * Decoding happens once per service, so engines only draw and never decode.
	 */
	public void onCreate() {
		super.onCreate();
		// Every frame is decoded once, ganpatiN from sN.
		ganpati1 = BitmapFactory.decodeResource(getResources(), R.drawable.s1);
		ganpati2 = BitmapFactory.decodeResource(getResources(), R.drawable.s2);
		ganpati3 = BitmapFactory.decodeResource(getResources(), R.drawable.s3);
		ganpati4 = BitmapFactory.decodeResource(getResources(), R.drawable.s4);
		ganpati5 = BitmapFactory.decodeResource(getResources(), R.drawable.s5);
		ganpati6 = BitmapFactory.decodeResource(getResources(), R.drawable.s6);
		ganpati7 = BitmapFactory.decodeResource(getResources(), R.drawable.s7);
		ganpati8 = BitmapFactory.decodeResource(getResources(), R.drawable.s8);
		ganpati9 = BitmapFactory.decodeResource(getResources(), R.drawable.s9);
		ganpati10 = BitmapFactory.decodeResource(getResources(), R.drawable.s10);
		ganpati11 = BitmapFactory.decodeResource(getResources(), R.drawable.s11);
		ganpati12 = BitmapFactory.decodeResource(getResources(), R.drawable.s12);
		ganpati13 = BitmapFactory.decodeResource(getResources(), R.drawable.s13);
		ganpati14 = BitmapFactory.decodeResource(getResources(), R.drawable.s14);
		ganpati15 = BitmapFactory.decodeResource(getResources(), R.drawable.s15);
		ganpati16 = BitmapFactory.decodeResource(getResources(), R.drawable.s16);
		ganpati17 = BitmapFactory.decodeResource(getResources(), R.drawable.s17);
		ganpati18 = BitmapFactory.decodeResource(getResources(), R.drawable.s18);
		ganpati19 = BitmapFactory.decodeResource(getResources(), R.drawable.s19);
		ganpati20 = BitmapFactory.decodeResource(getResources(), R.drawable.s20);
		ganpati21 = BitmapFactory.decodeResource(getResources(), R.drawable.s21);
		ganpati22 = BitmapFactory.decodeResource(getResources(), R.drawable.s22);
		ganpati23 = BitmapFactory.decodeResource(getResources(), R.drawable.s23);
		ganpati24 = BitmapFactory.decodeResource(getResources(), R.drawable.s24);
		ganpati25 = BitmapFactory.decodeResource(getResources(), R.drawable.s25);
		ganpati26 = BitmapFactory.decodeResource(getResources(), R.drawable.s26);
		ganpati27 = BitmapFactory.decodeResource(getResources(), R.drawable.s27);
		ganpati28 = BitmapFactory.decodeResource(getResources(), R.drawable.s28);
		ganpati29 = BitmapFactory.decodeResource(getResources(), R.drawable.s29);
		ganpati30 = BitmapFactory.decodeResource(getResources(), R.drawable.s30);
		ganpati31 = BitmapFactory.decodeResource(getResources(), R.drawable.s31);
	}

	public void onDestroy() {
		super.onDestroy();
	
	}

	public Engine onCreateEngine() {
		return new MyWallpaperEngine();
	}

	class MyWallpaperEngine extends Engine {
		private final Handler handler = new Handler();

		/**
		 * Wraps draw in a single Runnable instance that can be both posted to and removed from the
		 * handler.
		 */
		private final Runnable drawRunner = new Runnable() {
			public void run() {
				draw();
			}
		};
		private boolean visible = true;

		
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);

		}

	
		/**
		 * Starts the loop when the wallpaper is shown and drops any pending frame when it is
		 * hidden, so nothing draws while off screen.
		 */
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if (visible) {
				handler.post(drawRunner);
			} else {
				handler.removeCallbacks(drawRunner);
			}
		}

		/**
		 * Stops the loop before the surface goes away, so draw does not run against it.
		 */
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			this.visible = false;
			handler.removeCallbacks(drawRunner);
		}

	
		/**
		 * Scrolling between home pages draws an extra frame at once, outside the timed loop.
		 */
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			draw();
		}

		void draw() {
			SurfaceHolder holder = getSurfaceHolder();
			try {

				// lockCanvas can return null when the surface is not ready. In that case nothing
				// is drawn, the finally block skips unlocking, and the loop still reschedules if
				// visible.
				c = holder.lockCanvas();
				p.setColor(Color.BLACK);
				p.setTextSize(30);
				if (c != null) {
				
					width = c.getWidth();
					height = c.getHeight();
					// On the first drawn frame both timestamps are seeded to now, so the first
					// time difference is measured from here rather than from zero.
					if (initial == 0) {
						
						time1 = System.currentTimeMillis();
						time2 = System.currentTimeMillis();
						initial = 1;
					}
				
							staticframes(c);
					
				}
			} finally {
				if (c != null)
					holder.unlockCanvasAndPost(c);
			}

			// Removing pending callbacks first keeps a single loop alive even when draw is also
			// called from onOffsetsChanged; without it, each extra call would start another 10 ms
			// chain.
			handler.removeCallbacks(drawRunner);
			if (visible) {
				handler.postDelayed(drawRunner, 10);
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	public void staticframes(Canvas c) {
		time2 = System.currentTimeMillis();
		timediff = (int) (time2 - time1);

		// The tick advances by at most one per frame once 15 ms have passed, however long the gap.
		// A full 120-tick cycle therefore takes at least 1.8 seconds, and a 40 ms stall still
		// moves i only from 5 to 6.
		if (timediff >= 15) {
			i++;
			if (i >= 120)
				i = 0;
			time1 = time2;
		}
		// Each frame is stretched to the whole canvas, ignoring the bitmap's own aspect ratio.
		ganpati_rect = new Rect(0, 0, width, height);

		// Branches are tested in order and the first match wins, so a tick on a shared boundary
		// goes to the earlier frame: i = 43 matches the ganpati8 range before ganpati9. For
		// example, i from 0 to 5 shows ganpati1 for at least 6 × 15 = 90 ms.
		if (i >= 0 && i < 6)
			c.drawBitmap(ganpati1, null, ganpati_rect, null);
		else if (i >= 6 && i < 12)
			c.drawBitmap(ganpati2, null, ganpati_rect, null);
		else if (i >= 12 && i < 18)
			c.drawBitmap(ganpati3, null, ganpati_rect, null);
		else if (i >= 18 && i < 24)
			c.drawBitmap(ganpati4, null, ganpati_rect, null);
		else if (i >= 24 && i < 32)
			c.drawBitmap(ganpati5, null, ganpati_rect, null);
		else if (i >= 32 && i < 38)
			c.drawBitmap(ganpati6, null, ganpati_rect, null);
		else if (i >= 38 && i < 40)
			c.drawBitmap(ganpati7, null, ganpati_rect, null);
		else if (i >= 40 && i <= 43)
			c.drawBitmap(ganpati8, null, ganpati_rect, null);
		else if (i >= 43 && i <= 46)
			c.drawBitmap(ganpati9, null, ganpati_rect, null);
		else if (i >= 46 && i <= 49)
			c.drawBitmap(ganpati10, null, ganpati_rect, null);
		else if (i >= 49 && i < 52)
			c.drawBitmap(ganpati11, null, ganpati_rect, null);
		else if (i >= 52 && i < 56)
			c.drawBitmap(ganpati12, null, ganpati_rect, null);
		else if (i >= 56 && i < 60)
			c.drawBitmap(ganpati13, null, ganpati_rect, null);
		else if (i >= 60 && i < 64)
			c.drawBitmap(ganpati14, null, ganpati_rect, null);
		else if (i >= 64 && i < 68)
			c.drawBitmap(ganpati15, null, ganpati_rect, null);
		else if (i >= 68 && i < 70)
			c.drawBitmap(ganpati16, null, ganpati_rect, null);
		else if (i >= 70 && i <= 72)
			c.drawBitmap(ganpati17, null, ganpati_rect, null);
		else if (i >= 72 && i <= 76)
			c.drawBitmap(ganpati18, null, ganpati_rect, null);
		else if (i >= 76 && i <= 80)
			c.drawBitmap(ganpati19, null, ganpati_rect, null);
		else if (i >= 80 && i < 84)
			c.drawBitmap(ganpati20, null, ganpati_rect, null);
		else if (i >= 84 && i < 88)
			c.drawBitmap(ganpati21, null, ganpati_rect, null);
		else if (i >= 88 && i < 92)
			c.drawBitmap(ganpati22, null, ganpati_rect, null);
		else if (i >= 92 && i < 96)
			c.drawBitmap(ganpati23, null, ganpati_rect, null);
		else if (i >= 96 && i <= 100)
			c.drawBitmap(ganpati24, null, ganpati_rect, null);
		else if (i >=100 && i <= 106)
			c.drawBitmap(ganpati25, null, ganpati_rect, null);
		else if (i >= 106 && i <= 110)
			c.drawBitmap(ganpati26, null, ganpati_rect, null);
		else if (i >= 110&& i <= 104)
			c.drawBitmap(ganpati27, null, ganpati_rect, null);
		else if (i >= 104 &&i<= 108)
			c.drawBitmap(ganpati28, null, ganpati_rect, null);
		else if (i >= 108 && i <= 112)
			c.drawBitmap(ganpati29, null, ganpati_rect, null);
		else if (i >= 112&& i<=116)
			c.drawBitmap(ganpati30, null, ganpati_rect, null);
		else if(i>=116 && i<=120)
			c.drawBitmap(ganpati31, null, ganpati_rect, null);
		
	}


	/**
	 * The back key opens the home screen; returning true reports every key as handled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
		return true;
	}
}
