package com.facebook.login;

/** Stand-in for the Facebook SDK: a successful login, whose token is then the current one. */
public class LoginResult {
}
