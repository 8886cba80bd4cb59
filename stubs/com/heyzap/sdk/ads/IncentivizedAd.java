package com.heyzap.sdk.ads;

import android.app.Activity;

/** Stand-in for the Heyzap ads SDK: Rewarded video ads. */
public class IncentivizedAd {

    private static final AdUnit unit = new AdUnit(true);

    public static void setOnStatusListener(HeyzapAds.OnStatusListener listener) {
        unit.listener = listener;
    }

    public static void setOnIncentiveResultListener(HeyzapAds.OnIncentiveResultListener listener) {
        unit.incentiveListener = listener;
    }

    public static void fetch() {
        unit.fetch();
    }

    public static boolean isAvailable() {
        return unit.isAvailable();
    }

    public static void display(Activity activity) {
        // Ignores the activity, and every callback fires at once, inline, instead of after a real
        // ad.
        unit.display();
    }
}
