package com.tencent.rtmp.video;

/**
 * Stands in for the Tencent LiteAV live-streaming SDK's video encoder parameters.
 */
public class VideoEncodeParams {

    /** Settings handed to a video source's encoder. */
    public static class VideoEncodeConfig {
        public boolean useHardwareEncoder;
        public int bitrate;
    }
}
