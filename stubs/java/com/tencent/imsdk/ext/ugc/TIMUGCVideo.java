// Stand-in for the Tencent IM SDK short-video extension: a video's format and length.
package com.tencent.imsdk.ext.ugc;

public class TIMUGCVideo {
    private String type = "";
    private long duration;

    public void setType(String type) {
        this.type = type;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
