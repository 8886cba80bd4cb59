package com.heyzap.sdk.ads;

import android.app.Activity;

/** Stand-in for the Heyzap ads SDK: Interstitial ads. */
public class InterstitialAd {

    private static final AdUnit unit = new AdUnit(false);

    public static void setOnStatusListener(HeyzapAds.OnStatusListener listener) {
        unit.listener = listener;
    }

    public static void fetch() {
        unit.fetch();
    }

    public static boolean isAvailable() {
        return unit.isAvailable();
    }

    /**
     * Ignores the activity; show and hide fire at once, inline.
     */
    public static void display(Activity activity) {
        unit.display();
    }
}
