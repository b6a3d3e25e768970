/*
 * Glide matches cached results through equals and hashCode in memory and through
 * updateDiskCacheKey on disk, so all three depend on the same degrees value. Because degrees can
 * change, it has to be set before the transformation is used for a request, or its cache identity
 * shifts.
 */
package com.ralrora.v6.style.transform;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rotates an image by the degrees last set. The degrees are part of the cache key and of
 * equality, so images rotated differently are cached apart.
 */
public class RotateTransformation extends BitmapTransformation {
    private static final String ID = "com.ralrora.v6.style.transform.RotateTransformation";
    /**
     * Encoded once and written into every disk cache key.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private int degrees;

    public void setDegrees(int degrees) {
        this.degrees = degrees;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Any multiple of 360, including 0 and -360, returns the input bitmap itself, and no new
        // bitmap is made.
        if (degrees % 360 == 0) {
            return toTransform;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The result's size comes from the source and the angle alone, not from outWidth and
        // outHeight. At 45 degrees a 100×100 image becomes about 142×142 so the rotated corners
        // fit, and filtering smooths the edges.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RotateTransformation && ((RotateTransformation) o).degrees == degrees;
    }

    @Override
    public int hashCode() {
        // Equal transformations share the same degrees and so hash alike, which keeps this
        // consistent with equals.
        return ID.hashCode() * 31 + degrees;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // ByteBuffer writes the int as 4 big-endian bytes, so each degree value adds a distinct
        // suffix after the ID.
        messageDigest.update(ByteBuffer.allocate(4).putInt(degrees).array());
    }
}
