package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stands in for the Xiaomi push SDK's client (called under the name d_2; a(...) registers for
 * push). Accepts the registration and contacts no push server, so no push token arrives.
 */
public final class d_2 {

    private d_2() {
    }

    public static void a(Context context, String appId, String appKey) {
    }
}
