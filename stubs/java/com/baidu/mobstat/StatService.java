package com.baidu.mobstat;

import android.content.Context;

/**
 * Stands in for the Baidu mobile statistics SDK's StatService. Accepts the calls and sends no
 * usage data anywhere.
 */
public final class StatService {

    private StatService() {
    }

    public static void setAppChannel(Context context, String channel, boolean saveChannel) {
    }

    public static void autoTrace(Context context, boolean autoTrace, boolean trackWebView) {
    }
}
