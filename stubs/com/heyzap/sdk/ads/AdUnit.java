package com.heyzap.sdk.ads;

/**
 * Stand-in for the Heyzap ads SDK: one kind of ad, with one listener and at most one fetched ad,
 * which is blank here.
 */
class AdUnit {

    private static final String TAG = "default";

    private final boolean hasAudio;
    private boolean available;
    HeyzapAds.OnStatusListener listener;
    HeyzapAds.OnIncentiveResultListener incentiveListener;

    AdUnit(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    void fetch() {
        if (HeyzapAds.publisherId == null) {
            listener.onFailedToFetch(TAG);
        } else {
            available = true;
            listener.onAvailable(TAG);
        }
    }

    boolean isAvailable() {
        return available;
    }

    void display() {
        if (!available) {
            listener.onFailedToShow(TAG);
            return;
        }
        available = false;
        listener.onShow(TAG);
        if (hasAudio) {
            listener.onAudioStarted();
            listener.onAudioFinished();
        }
        listener.onHide(TAG);
        if (incentiveListener != null) {
            incentiveListener.onComplete(TAG);
        }
    }
}
