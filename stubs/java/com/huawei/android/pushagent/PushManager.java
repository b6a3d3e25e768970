package com.huawei.android.pushagent;

import android.content.Context;

/**
 * Stands in for the Huawei push agent's PushManager. Accepts the token request and contacts no
 * push server, so no push token arrives.
 */
public final class PushManager {

    private PushManager() {
    }

    public static void requestToken(Context context) {
    }
}
