package com.facebook;

/** Stand-in for the Facebook SDK: how a login, share or invite screen's result is told. */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
