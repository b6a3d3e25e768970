package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stands in for the Umeng common SDK's UMConfigure. Accepts the start-up call and sends no
 * analytics anywhere.
 */
public final class UMConfigure {

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
