package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.ShareContent;

import java.util.function.Function;

/**
 * Stand-in for the Facebook SDK's dialogs: show starts the dialog's screen for a result that
 * carries the content's fields; the result goes to the callback registered for the dialog's
 * request code. An answer with an "error" extra is an error.
 */
public abstract class FacebookDialog<RESULT> {

    private final Activity activity;
    private final String action;
    private final int requestCode;

    FacebookDialog(Activity activity, String action, int requestCode) {
        this.activity = activity;
        this.action = action;
        this.requestCode = requestCode;
    }

    abstract RESULT newResult();

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<RESULT> callback) {
        callbackManager.registerCallback(requestCode, callback, new Function<Intent, RESULT>() {
            @Override
            public RESULT apply(Intent data) {
                return data.hasExtra("error") ? null : newResult();
            }
        });
    }

    public void show(ShareContent content) {
        activity.startActivityForResult(new Intent(action).putExtras(content.getFields()), requestCode);
    }
}
