package com.facebook.share;

/** Stand-in for the Facebook SDK: what a share gives back. */
public interface Sharer {
    final class Result {
    }
}
