package com.heyzap.sdk.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

/** Stand-in for the Heyzap ads SDK's banner: a plain solid placeholder once loaded. */
public class BannerAdView extends TextView {

    public BannerAdView(Activity activity) {
        super(activity);
    }

    public void load() {
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
        setText("Ad");
    }

    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
