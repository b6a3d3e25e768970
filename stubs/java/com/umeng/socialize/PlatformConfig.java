package com.umeng.socialize;

/**
 * Stands in for the Umeng share SDK's platform key settings. The stand-in talks to no platform,
 * so the keys are accepted and not used.
 */
public final class PlatformConfig {

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
