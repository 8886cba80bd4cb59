package com.facebook.share.model;

/** Stand-in for the Facebook SDK: an app invite. */
public final class AppInviteContent extends ShareContent {

    public static class Builder {
        private final AppInviteContent content = new AppInviteContent();

        public Builder setApplinkUrl(String applinkUrl) {
            content.getFields().putString("applink_url", applinkUrl);
            return this;
        }

        public Builder setPreviewImageUrl(String previewImageUrl) {
            content.getFields().putString("preview_image_url", previewImageUrl);
            return this;
        }

        /**
         * Unlike the SDK, gives back the builder's own object, which later setters still change.
         */
        public AppInviteContent build() {
            return content;
        }
    }
}
