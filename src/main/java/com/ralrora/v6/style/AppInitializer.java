/*
 * Exposes a static hook that takes the Application; its body does no work.
 */
package com.ralrora.v6.style;

import android.app.Application;

public final class AppInitializer {
    public static void init(Application app) {
    }
}
