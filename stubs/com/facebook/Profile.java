package com.facebook;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's user profile. Setting a different current profile tells every
 * tracker that is tracking.
 */
public final class Profile {

    private static Profile currentProfile;
    static final List<ProfileTracker> trackers = new ArrayList<ProfileTracker>();

    public static void setCurrentProfile(Profile profile) {
        Profile oldProfile = currentProfile;
        currentProfile = profile;
        if (oldProfile != profile) {
            for (ProfileTracker tracker : new ArrayList<ProfileTracker>(trackers)) {
                tracker.onCurrentProfileChanged(oldProfile, profile);
            }
        }
    }
}
