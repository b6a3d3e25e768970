// Stand-in for the Tencent IM SDK short-video extension: a short-video message element.
package com.tencent.imsdk.ext.ugc;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;

public class TIMUGCElem extends TIMElem {
    /**
     * In this stub these fields can only be set, while the SDK's element also has getters for
     * them.
     */
    private TIMUGCCover cover;
    private TIMUGCVideo video;
    private String videoPath = "";
    private String coverPath = "";

    public void setCover(TIMUGCCover cover) {
        this.cover = cover;
    }

    public void setVideo(TIMUGCVideo video) {
        this.video = video;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.UGC;
    }
}
