package com.facebook;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's access token. Setting a different current token tells every
 * tracker that is tracking.
 */
public final class AccessToken {

    private static AccessToken currentAccessToken;
    static final List<AccessTokenTracker> trackers = new ArrayList<AccessTokenTracker>();

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    /**
     * Trackers hear at once here on a reference change; the SDK compares with equals and tells
     * them by local broadcast.
     */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        AccessToken oldAccessToken = currentAccessToken;
        currentAccessToken = accessToken;
        if (oldAccessToken != accessToken) {
            for (AccessTokenTracker tracker : new ArrayList<AccessTokenTracker>(trackers)) {
                tracker.onCurrentAccessTokenChanged(oldAccessToken, accessToken);
            }
        }
    }
}
