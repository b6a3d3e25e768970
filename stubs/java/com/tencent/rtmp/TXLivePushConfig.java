/*
 * Publishing settings are held in public fields, and setHardwareAcceleration is the only setter
 * defined here.
 */
package com.tencent.rtmp;

import android.graphics.Bitmap;

/**
 * Stands in for the Tencent LiteAV live-streaming SDK's publishing settings: holds them.
 */
public class TXLivePushConfig {

    public int mVideoResolution;
    public int mVideoBitrate;
    public boolean mVideoEncoderXMirror;
    public int mBeautyLevel;
    public int mWhiteningLevel;
    public boolean mHardwareAcceleration;
    public int mAudioSample;
    public int mPauseFps;
    public int mPauseTime;
    public int mPauseFlag;
    public boolean mEnablePureAudioPush;
    public Bitmap mPauseImg;

    public void setHardwareAcceleration(boolean enable) {
        mHardwareAcceleration = enable;
    }
}
