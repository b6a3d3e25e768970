// Stand-in for the Tencent IM SDK: one stored size of a sent image. On this device its URL is the
// local absolute path of the image file.
package com.tencent.imsdk;

public class TIMImage {
    private final String url;

    TIMImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
