package com.facebook.share.model;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Facebook SDK: photos to share, showable when one has a bitmap. */
public final class SharePhotoContent extends ShareContent {

    @Override
    public boolean isShowable() {
        return !getFields().getParcelableArrayList("photos").isEmpty();
    }

    public static class Builder {
        private final ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();

        public Builder setPhotos(List<SharePhoto> photos) {
            bitmaps.clear();
            for (SharePhoto photo : photos) {
                // Drops photos without a bitmap, unlike the SDK, which keeps them, since a photo
                // may have an image URL instead.
                if (photo.bitmap != null) {
                    bitmaps.add(photo.bitmap);
                }
            }
            return this;
        }

        public SharePhotoContent build() {
            SharePhotoContent content = new SharePhotoContent();
            content.getFields().putParcelableArrayList("photos", bitmaps);
            return content;
        }
    }
}
