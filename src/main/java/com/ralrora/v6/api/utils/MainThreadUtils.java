/*
 * Reports whether the caller is on the Android main thread by comparing loopers. The check is
 * routed through AutoDisposeAndroidPlugins, so a check installed there can replace the default.
 */
package com.ralrora.v6.api.utils;

import android.os.Looper;

import io.reactivex.functions.BooleanSupplier;

public class MainThreadUtils {

    private static final BooleanSupplier mainThreadCheck = MainThreadUtils::isOnMainLooper;


    private static boolean isOnMainLooper() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isMainThread() {
        return com.uber.autodispose.android.AutoDisposeAndroidPlugins.onCheckMainThread(mainThreadCheck);
    }


}
