package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stands in for the Umeng share SDK's image to share, under the name the code calls it (g): a
 * {@link UMImage} made from a bitmap.
 */
public class g extends UMImage {

    public g(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }
}
