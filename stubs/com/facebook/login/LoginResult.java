package com.facebook.login;

import com.facebook.AccessToken;

/** Stand-in for the Facebook SDK: a successful login. */
public class LoginResult {

    public final AccessToken accessToken;

    LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }
}
