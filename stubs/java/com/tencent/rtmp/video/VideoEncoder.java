package com.tencent.rtmp.video;

/**
 * Stands in for the Tencent LiteAV live-streaming SDK's video encoder. There is no codec: it
 * holds what it is given and encodes nothing.
 */
public class VideoEncoder {

    private static boolean encoding;

    private VideoEncodeParams.VideoEncodeConfig config;
    private VideoEncodeParams params;
    private int flags;

    public void setConfig(VideoEncodeParams.VideoEncodeConfig config) {
        this.config = config;
    }

    public void setParams(VideoEncodeParams params) {
        this.params = params;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public static void startEncoding() {
        encoding = true;
    }

    public static void prepareEncoder() {
    }

    public static void resetBeautyState() {
    }

    public static void resetEncoderState() {
        encoding = false;
    }
}
