package com.tencent.rtmp;

import android.util.Log;

/**
 * Stands in for the Tencent LiteAV live-streaming SDK's log: writes to the Android log.
 */
public final class TXLog {

    private TXLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
