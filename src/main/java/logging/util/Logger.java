package logging.util;

import android.util.Log;

/**
 * The app's debug logger (its callers name it under debug.log, util.log and logging.util: one class).
 */
public final class Logger {
    private static final String TAG = "V6";

    private Logger() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
