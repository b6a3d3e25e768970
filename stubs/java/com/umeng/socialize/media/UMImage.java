package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stands in for the Umeng share SDK's image to share: a drawable resource, an image URL or a
 * bitmap. Holds it for {@link com.umeng.socialize.ShareAction}, which sends nothing.
 */
public class UMImage {

    private final Object source;

    public UMImage(Context context, int resourceId) {
        source = resourceId;
    }

    public UMImage(Context context, String imageUrl) {
        source = imageUrl;
    }

    public UMImage(Context context, Bitmap bitmap) {
        source = bitmap;
    }
}
