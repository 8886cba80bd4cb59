package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

/** Stand-in for the Facebook SDK's share dialog. */
public class ShareDialog extends FacebookDialog<Sharer.Result> {

    public static final String ACTION_SHARE = "com.facebook.SHARE";

    public ShareDialog(Activity activity) {
        super(activity, ACTION_SHARE, 0xface + 1);
    }

    @Override
    Sharer.Result newResult() {
        return new Sharer.Result();
    }

    /**
     * Checks only the content, not, as the SDK does, whether any dialog mode can show it.
     */
    public boolean canShow(ShareContent content) {
        return content.isShowable();
    }
}
