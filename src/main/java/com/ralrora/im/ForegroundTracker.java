package com.ralrora.im;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

/**
 * Reports the app as in the background only when no activity has resumed within backgroundDelay
 * after a pause.
 */
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    private static ForegroundTracker instance = new ForegroundTracker();
    private static String tag = ForegroundTracker.class.getSimpleName();

    /**
     * Switching between activities pauses one before the next resumes. The 500 ms wait lets that
     * resume cancel the check, so such a switch does not count as going to the background.
     */
    private final int backgroundDelay = 500;//ms

    private Runnable backgroundCheck;

    /**
     * False until the first resume, so isForeground() is false before any activity is shown.
     */
    private boolean foreground = false;
    private boolean paused = true;
    /**
     * Handler() binds to the Looper of the thread that loads this class, so the class must first
     * be used on a thread that has a Looper.
     */
    private Handler handler = new Handler();


    private ForegroundTracker() {
    }

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(instance);
    }

    public static ForegroundTracker getInstance() {
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        // A second pause replaces any pending check instead of queueing another.
        if (backgroundCheck != null) {
            handler.removeCallbacks(backgroundCheck);
        }

        handler.postDelayed(backgroundCheck = new Runnable() {
            public void run() {
                // paused is read again when the check runs, because a resume may have happened
                // during the delay.
                if (foreground && paused) {
                    foreground = false;
                    Log.i(tag, "went background");
                } else {
                    Log.i(tag, "still foreground");
                }
            }
        }, backgroundDelay);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        foreground = true;

        // A resume within the delay cancels the pending background check.
        if (backgroundCheck != null) {
            handler.removeCallbacks(backgroundCheck);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }


    public boolean isForeground() {
        return foreground;
    }

}
