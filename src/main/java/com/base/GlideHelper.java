/*
 * Static entry points that return Glide's request manager for a Context, activity, fragment or
 * view, cast to AppRequestManager so that callers get the typed AppRequestBuilder chain. Each cast
 * succeeds only if Glide is set up to create AppRequestManager instances, and throws
 * ClassCastException otherwise.
 */
package com.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;

import java.io.File;

public final class GlideHelper {

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @NonNull
    public static AppRequestManager getRequestManager(@NonNull Context context) {
        return (AppRequestManager) Glide.with(context);
    }

    @NonNull public static AppRequestManager getRequestManager(@NonNull FragmentActivity activity) {
        return (AppRequestManager) Glide.with(activity);
    }
    @NonNull
    public static AppRequestManager getRequestManager(@NonNull Fragment fragment) {
        return (AppRequestManager) Glide.with(fragment);
    }

    @NonNull public static AppRequestManager getRequestManager(@NonNull View view) {
        return (AppRequestManager) Glide.with(view);
    }

}
