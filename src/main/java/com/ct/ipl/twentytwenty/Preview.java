/*
 * Shows a two-image preview the user flips through with horizontal swipes, calling
 * AdClass.AdMobInterstitial1 on creation. onTouchEvent compares the touch-down and touch-up x
 * positions to move position forward or back, keeping the ImageSwitcher and the background of
 * imageView1 in step. Pressing back returns to the share screen.
 */
package com.ct.ipl.twentytwenty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Toast;

public class Preview extends Activity {

    private int position = 0;
    /**
     * Index of the last image, not a count: with two entries in imageIDs, position runs from 0 to
     * 1.
     */
    private int totalimg = 1;
    float initialX;
    ImageSwitcher Switch;
    public static int[] imageIDs = {R.drawable.preview, R.drawable.slpsh};
    ImageView images;
    AdClass ads = new AdClass();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.viewpager);

        ads.AdMobInterstitial1(Preview.this);

        Switch = (ImageSwitcher) findViewById(R.id.imageSwitcher);
        images = (ImageView) findViewById(R.id.imageView1);
        images.setBackgroundResource(imageIDs[position]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent touchevent) {
        switch (touchevent.getAction()) {

            case MotionEvent.ACTION_DOWN:
                initialX = touchevent.getX();
                break;

            case MotionEvent.ACTION_UP:

                float finalX = touchevent.getX();

                // A finger moving left (down x greater than up x) advances; any other release,
                // including a tap with no movement, goes back. From position 0, one left swipe
                // moves to 1 and a second shows the toast.
                if (initialX > finalX) {
                    if (position < totalimg) {
                        Switch.showNext();
                        position++;
                        images.setBackgroundResource(imageIDs[position]);
                    } else {
                        Toast.makeText(getApplicationContext(), "No More Images To Swipe", Toast.LENGTH_LONG).show();
                    }

                } else {
                    if (position > 0) {
                        Switch.showPrevious();
                        position--;
                        images.setBackgroundResource(imageIDs[position]);
                    } else {
                        Toast.makeText(getApplicationContext(), "No More Images To Swipe", Toast.LENGTH_LONG).show();
                    }

                }
                break;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this activity; the flags then bring an existing share
        // instance to the top, clearing activities above it, instead of stacking a new one.
        Intent i = new Intent(getApplicationContext(), share.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }
}
