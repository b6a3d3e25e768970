package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Stands in for the Bugly crash-reporting SDK's CrashReport. Accepts the start-up call and
 * reports nothing: no crash or device data leaves this machine.
 */
public final class CrashReport {

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean debugMode) {
    }
}
