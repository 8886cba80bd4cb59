package com.facebook.share.model;

import android.net.Uri;

/** Stand-in for the Facebook SDK: a link to share, showable when it has a URL. */
public final class ShareLinkContent extends ShareContent {

    @Override
    public boolean isShowable() {
        return getFields().getParcelable("url") != null;
    }

    public static class Builder {
        private final ShareLinkContent content = new ShareLinkContent();

        public Builder setContentTitle(String title) {
            content.getFields().putString("title", title);
            return this;
        }

        public Builder setContentDescription(String description) {
            content.getFields().putString("description", description);
            return this;
        }

        public Builder setContentUrl(Uri url) {
            content.getFields().putParcelable("url", url);
            return this;
        }

        /**
         * Unlike the SDK, gives back the builder's own object, which later setters still change.
         */
        public ShareLinkContent build() {
            return content;
        }
    }
}
