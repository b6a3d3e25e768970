/*
 * Tracks activities in a static list of weak references, oldest first, and sets window flags for
 * an edge-to-edge status bar. register adds an activity only if it is absent, and bringToFront
 * removes it and appends it at the end. Both methods hold the class lock and first drop references
 * the garbage collector has cleared. The style methods touch only the given window and keep no
 * state.
 */
package com.ralrora.core.ui.helper;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the live activities in start order (weakly held: nothing unregisters them) and applies
 * the status bar styles: a transparent bar with light icons by default, dark icons in the light
 * style.
 */
public class ActivityStackHelper {
    /**
     * Entries are compared by identity, and the last entry is the activity most recently
     * registered or brought to front.
     */
    private static final List<WeakReference<Activity>> STACK = new ArrayList<>();

    public static synchronized void register(Activity activity) {
        // With null, only cleared references match (held == null), so every live entry stays.
        prune(null);
        if (indexOf(activity) < 0) {
            STACK.add(new WeakReference<>(activity));
        }
    }

    /**
     * addActivity and init behave the same as register.
     */
    public static void addActivity(Activity activity) {
        register(activity);
    }

    public static void init(Activity activity) {
        register(activity);
    }

    /** Moves the activity to the top of the stack. */
    public static synchronized void bringToFront(Activity activity) {
        // Removing the activity first keeps it in the list at most once, so [A, B, C] fronting B
        // becomes [A, C, B].
        prune(activity);
        STACK.add(new WeakReference<>(activity));
    }

    public static void setup(Activity activity) {
        applyDefaultStyle(activity);
    }

    public static void applyDefaultStyle(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // This replaces every system UI visibility flag, so applyLightStyle must run after it; run
        // in the other order, the light-icon flag is lost.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void applyLightStyle(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // The flag is ORed in, keeping the layout flags the default style set; below API 23
            // nothing changes.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private static int indexOf(Activity activity) {
        for (int i = 0; i < STACK.size(); i++) {
            if (STACK.get(i).get() == activity) {
                return i;
            }
        }
        return -1;
    }

    /** Drops cleared references and, when given, the activity itself. */
    private static void prune(Activity activity) {
        Iterator<WeakReference<Activity>> iterator = STACK.iterator();
        while (iterator.hasNext()) {
            Activity held = iterator.next().get();
            if (held == null || held == activity) {
                iterator.remove();
            }
        }
    }
}
