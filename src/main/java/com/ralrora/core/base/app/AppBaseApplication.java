/*
 * Keeps the running application in a static field so code without a Context can reach it, and
 * stores two settings given through initConfig.
 */
package com.ralrora.core.base.app;

import android.app.Application;
import android.content.Context;

/**
 * Base application: keeps the process-wide application context and instance.
 */
public class AppBaseApplication extends Application {

    private static AppBaseApplication instance;
    private String configValue;
    private boolean debug;

    /**
     * This is an unchecked cast: if the caller's T does not match the real application class, a
     * ClassCastException is thrown at the call site.
     */
    @SuppressWarnings("unchecked")
    public static <T extends AppBaseApplication> T getInstance() {
        return (T) instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The instance is set as early as attachBaseContext, so code that runs before onCreate can
        // already use getAppContext.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void initConfig(String configValue, boolean debug) {
        this.configValue = configValue;
        this.debug = debug;
    }

    public String getConfigValue() {
        return configValue;
    }

    public boolean isDebug() {
        return debug;
    }
}
