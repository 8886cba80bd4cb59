package com.facebook.share.widget;

import android.app.Activity;

/** Stand-in for the Facebook SDK's app invite dialog, which can always be shown here. */
public class AppInviteDialog extends FacebookDialog<AppInviteDialog.Result> {

    public static final String ACTION_APP_INVITE = "com.facebook.APP_INVITE";

    public static final class Result {
    }

    public AppInviteDialog(Activity activity) {
        super(activity, ACTION_APP_INVITE, 0xface + 2);
    }

    @Override
    Result newResult() {
        return new Result();
    }

    public static boolean canShow() {
        return true;
    }
}
