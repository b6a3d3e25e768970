/*
 * The setters only store the player settings in package fields, and nothing in this class applies
 * them.
 */
package com.tencent.rtmp;

/**
 * Stands in for the Tencent LiteAV live-streaming SDK's player settings: holds them.
 */
public class TXLivePlayConfig {

    boolean aecEnabled;
    boolean autoAdjustCacheTime;
    float minAutoAdjustCacheTime;
    float maxAutoAdjustCacheTime;

    public void enableAEC(boolean enable) {
        aecEnabled = enable;
    }

    public void setAutoAdjustCacheTime(boolean autoAdjust) {
        autoAdjustCacheTime = autoAdjust;
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
        minAutoAdjustCacheTime = seconds;
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
        maxAutoAdjustCacheTime = seconds;
    }
}
