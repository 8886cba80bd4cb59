package com.facebook;

/** Stand-in for the Facebook SDK: what it may log. */
public enum LoggingBehavior {
    REQUESTS,
}
