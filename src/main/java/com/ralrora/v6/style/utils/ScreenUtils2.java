/*
 * init has to run before any other method, because metrics() dereferences appContext. Metrics are
 * read again on each call, so the results follow configuration changes.
 */
package com.ralrora.v6.style.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Display sizes and dp conversions from the metrics of the context given to {@link #init}.
 */
public class ScreenUtils2 {
    private static Context appContext;

    public static void init(Context context) {
        // Only the application context is kept, so the static field never holds an activity.
        appContext = context.getApplicationContext();
    }

    private static DisplayMetrics metrics() {
        return appContext.getResources().getDisplayMetrics();
    }

    public static float dp2px(float dp) {
        // The result is not rounded: 1.5 dp at density 2 gives 3.0.
        return dp * metrics().density;
    }

    public static float dpToPx(float dp) {
        return dp2px(dp);
    }

    public static float toPx(int dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
