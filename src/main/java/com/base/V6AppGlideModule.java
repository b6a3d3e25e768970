/*
 * Configures Glide when it is built. Manifest module parsing is turned off, and the default
 * request options choose the bitmap format from the device's memory state at that moment.
 */
package com.base;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.DecodeFormat;

public class V6AppGlideModule extends com.bumptech.glide.module.AppGlideModule {

    @Override public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override public void applyOptions(Context context, GlideBuilder builder) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // If the ActivityManager service is unavailable, neither the log level nor any default
        // options are set, and Glide keeps its own.
        if (activityManager != null) {
            builder.setLogLevel(Log.INFO);

            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);

            // lowMemory is read once when Glide is built, so the chosen format stays fixed even if
            // memory later recovers. RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888.
            RequestOptions requestOptions =
                    new RequestOptions()
                            .format(
                                    memoryInfo.lowMemory ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            builder.setDefaultRequestOptions(requestOptions.disallowHardwareConfig());
        }
    }
}
