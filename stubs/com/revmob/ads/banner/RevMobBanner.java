// Stand-in for the RevMob SDK's banner view: a plain labelled strip.
package com.revmob.ads.banner;

import android.content.Context;
import android.widget.TextView;

public class RevMobBanner extends TextView {

    public RevMobBanner(Context context) {
        super(context);
        setText("RevMob banner");
    }
}
