package com.tencent.rtmp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for the Tencent LiteAV live-streaming SDK's player, as far as the copied-in
 * AccelerateUrl* classes use it. There is no decoder: starting a play records the URL and its
 * type and plays nothing.
 */
public class TXLivePlayer {

    /** Answer of a play-address lookup; null when it failed. */
    public interface PlayUrlCallback {
        void onResult(String playUrl);
    }

    /** Player events. */
    public interface PlayListener {
        void onPlayEvent(int event, Bundle param);
    }

    PlayListener mListener;
    String mPlayUrl = "";
    TXLivePlayConfig mConfig;
    final Handler mHandler = new Handler(Looper.getMainLooper());
    boolean hardwareDecode;
    int playType = -1;

    void enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
    }

    /** 0 for an rtmp:// stream, 1 for FLV over HTTP, 3 for HLS (.m3u8), -1 for anything else. */
    int getPlayType(String url) {
        String path = stripQuery(url).toLowerCase();
        if (path.startsWith("rtmp://")) {
            return 0;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            if (path.endsWith(".flv")) {
                return 1;
            }
            if (path.endsWith(".m3u8")) {
                return 3;
            }
        }
        return -1;
    }

    void normalStartPlay(String url, int type) {
        mPlayUrl = url;
        playType = type;
    }

    /** The last path segment of the URL, without query and extension; null for a null URL. */
    String getStreamIDByStreamUrl(String url) {
        if (url == null) {
            return null;
        }
        String path = stripQuery(url);
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    private static String stripQuery(String url) {
        int query = url.indexOf('?');
        return query == -1 ? url : url.substring(0, query);
    }
}
