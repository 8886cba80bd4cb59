package com.heyzap.sdk.ads;

import android.app.Activity;
import android.content.Intent;

/** Stand-in for the Heyzap ads SDK's entry point: records the publisher id. */
public class HeyzapAds {

    public static final String ACTION_TEST_ACTIVITY = "com.heyzap.sdk.ads.TEST_ACTIVITY";

    static String publisherId;

    public interface OnStatusListener {
        void onShow(String tag);

        void onClick(String tag);

        void onHide(String tag);

        void onFailedToShow(String tag);

        void onAvailable(String tag);

        void onFailedToFetch(String tag);

        void onAudioStarted();

        void onAudioFinished();
    }

    public interface OnIncentiveResultListener {
        void onComplete(String tag);

        void onIncomplete(String tag);
    }

    public static void start(String publisherId, Activity activity) {
        // Only records the id and ignores the activity; the SDK's start also sets itself up.
        HeyzapAds.publisherId = publisherId;
    }

    public static void startTestActivity(Activity activity) {
        activity.startActivity(new Intent(ACTION_TEST_ACTIVITY));
    }
}
