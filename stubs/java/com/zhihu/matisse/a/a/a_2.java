// Stand-in for the Glide image engine of Matisse (com.zhihu.matisse), an outside media picker no
// registry serves. Written from its callers: loads the picker's thumbnails with Glide.
package com.zhihu.matisse.a.a;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class a_2 {
    /** Shows a size x size centre-cropped thumbnail of the image or video at uri. */
    public void loadThumbnail(Context context, int size, ImageView imageView, Uri uri) {
        Glide.with(context).asBitmap().load(uri)
                .apply(new RequestOptions().override(size, size).centerCrop())
                .into(imageView);
    }
}
