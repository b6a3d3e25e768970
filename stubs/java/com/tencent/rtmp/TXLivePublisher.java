package com.tencent.rtmp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.video.VideoEncodeParams;
import com.tencent.rtmp.video.VideoEncoder;

/**
 * Stands in for the Tencent LiteAV live-streaming SDK's publisher, as far as the copied-in
 * PushEventRunnable and ScreenCaptureSetup use it. There is no camera, screen capture or
 * encoder: the video sources hold their settings and capture nothing.
 */
public class TXLivePublisher {

    /** Publishing events. */
    public interface PushListener {
        void onPushEvent(int event, Bundle param);
    }

    /** A video source (screen capture, beauty camera surface or raw buffers) with its settings. */
    public static class VideoSource {
        boolean running;
        VideoEncodeParams.VideoEncodeConfig encodeConfig;
        int bitrate;
        int beautyLevel;
        int whiteningLevel;

        boolean isRunning() {
            return running;
        }

        void setEncodeConfig(VideoEncodeParams.VideoEncodeConfig config) {
            encodeConfig = config;
            bitrate = config.bitrate;
        }

        void resetEncodeConfig(VideoEncodeParams.VideoEncodeConfig config) {
            setEncodeConfig(config);
        }

        void setBitrate(int bitrate) {
            this.bitrate = bitrate;
        }

        void setBeautyLevel(int level) {
            beautyLevel = level;
        }

        void setWhiteningLevel(int level) {
            whiteningLevel = level;
        }
    }

    /** The camera pusher, owner of the beauty surface. */
    public static class LivePusher {
        private final VideoSource beautySurface = new VideoSource();
        boolean useBeautyView;

        VideoSource getBeautySurfaceView() {
            return beautySurface;
        }

        void setUseBeautyView(boolean use) {
            useBeautyView = use;
        }
    }

    boolean mStarted;
    TXLivePushConfig mConfig = new TXLivePushConfig();
    VideoSource mScreenCapture;
    VideoSource mBeautySurface;
    VideoSource mRawBufferPublisher;
    final LivePusher livePusher = new LivePusher();
    /** -1 unset, 1 mirrored, else not mirrored. */
    int mirrorMode = -1;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    int videoSource;
    PushListener listener;
    VideoEncodeParams encodeParams = new VideoEncodeParams();
    int encodeFlags;

    /** Encoder settings from mConfig: hardware encoding as configured, the configured bitrate. */
    VideoEncodeParams.VideoEncodeConfig buildEncodeConfig(boolean rawBuffer, boolean scaled) {
        VideoEncodeParams.VideoEncodeConfig config = new VideoEncodeParams.VideoEncodeConfig();
        config.useHardwareEncoder = mConfig.mHardwareAcceleration;
        config.bitrate = mConfig.mVideoBitrate;
        return config;
    }

    /** Nothing to set up: there is no camera surface. */
    void prepareBeautySurface() {
    }

    /** Falls back to software encoding. */
    void handleEncoderError() {
        mConfig.setHardwareAcceleration(false);
        restartEncoding(mConfig);
    }

    /** Takes the settings and hands each video source the encoder settings made from them. */
    void restartEncoding(TXLivePushConfig config) {
        mConfig = config;
        for (VideoSource source : new VideoSource[]{mScreenCapture, mBeautySurface, mRawBufferPublisher}) {
            if (source != null) {
                source.setEncodeConfig(buildEncodeConfig(source == mRawBufferPublisher, false));
            }
        }
    }

    void resetEncoder() {
        VideoEncoder.resetEncoderState();
    }
}
