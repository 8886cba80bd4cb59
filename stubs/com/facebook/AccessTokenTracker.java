package com.facebook;

/** Stand-in for the Facebook SDK: told of each change of the current token until stopped. */
public abstract class AccessTokenTracker {

    protected AccessTokenTracker() {
        AccessToken.trackers.add(this);
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    public boolean isTracking() {
        return AccessToken.trackers.contains(this);
    }

    public void stopTracking() {
        AccessToken.trackers.remove(this);
    }
}
