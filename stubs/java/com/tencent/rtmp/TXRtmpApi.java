package com.tencent.rtmp;

/**
 * Stands in for the Tencent LiteAV live-streaming SDK's native RTMP calls. There is no native
 * engine and no stream: audio frames are dropped and no video size is known.
 */
public final class TXRtmpApi {

    private TXRtmpApi() {
    }

    public static void sendAudioWithPCM(byte[] pcm, boolean mute, boolean silent) {
    }

    /** Width and height of the running video stream; null as none runs. */
    public static int[] getVideoSize() {
        return null;
    }
}
