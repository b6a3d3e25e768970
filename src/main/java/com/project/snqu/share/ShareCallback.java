/*
 * Receives the outcome of rendering a share card to a bitmap.
 */
package com.project.snqu.share;

import android.graphics.Bitmap;

public interface ShareCallback {
    void onImageReady(Bitmap bitmap);

    void onFailure(String message);
}
