package com.facebook;

/** Stand-in for the Facebook SDK: a Graph request's HTTP method. */
public enum HttpMethod {
    GET,
}
