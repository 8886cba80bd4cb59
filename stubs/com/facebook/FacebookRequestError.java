package com.facebook;

/** Stand-in for the Facebook SDK: why a Graph request failed. */
public final class FacebookRequestError {

    private final FacebookException exception;

    FacebookRequestError(FacebookException exception) {
        this.exception = exception;
    }

    public FacebookException getException() {
        return exception;
    }

    @Override
    public String toString() {
        return "{FacebookRequestError: " + exception + "}";
    }
}
