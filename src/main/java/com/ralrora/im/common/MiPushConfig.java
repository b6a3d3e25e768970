package com.ralrora.im.common;

/**
 * The app's Xiaomi push registration. No push account is configured, so both are empty.
 */
public final class MiPushConfig {

    private MiPushConfig() {
    }

    public static String getAppId() {
        return "";
    }

    public static String getAppKey() {
        return "";
    }
}
