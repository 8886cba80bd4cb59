package com.facebook.login;

/** Stand-in for the Facebook SDK: how the login screen signs in. */
public enum LoginBehavior {
    NATIVE_WITH_FALLBACK,
    WEB_ONLY,
}
