package com.facebook.share.model;

import android.os.Bundle;

/** Stand-in for the Facebook SDK: content for the share or invite screen, as its fields. */
public abstract class ShareContent {

    private final Bundle fields = new Bundle();

    public Bundle getFields() {
        return fields;
    }

    /** Whether a dialog can show this content. */
    public boolean isShowable() {
        return true;
    }
}
