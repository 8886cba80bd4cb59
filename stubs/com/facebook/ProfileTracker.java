package com.facebook;

/** Stand-in for the Facebook SDK: told of each change of the current profile until stopped. */
public abstract class ProfileTracker {

    protected ProfileTracker() {
        Profile.trackers.add(this);
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public boolean isTracking() {
        return Profile.trackers.contains(this);
    }

    public void stopTracking() {
        Profile.trackers.remove(this);
    }
}
