// Stand-in for the Tencent IM SDK short-video extension: a video's cover image.
package com.tencent.imsdk.ext.ugc;

public class TIMUGCCover {
    private String type = "";
    private long width;
    private long height;

    public void setType(String type) {
        this.type = type;
    }

    public void setWidth(long width) {
        this.width = width;
    }

    public void setHeight(long height) {
        this.height = height;
    }
}
