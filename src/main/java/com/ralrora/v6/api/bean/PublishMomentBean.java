package com.ralrora.v6.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A recorded game video offered for publishing, read from a push payload's "json" extra.
 */
public class PublishMomentBean {
    @SerializedName("_id")
    public String id;
    @SerializedName("game_video")
    public String gameVideo;
    @SerializedName("game_picture")
    public String gamePicture;
    /** How many recorded videos are not shared yet. */
    @SerializedName("count")
    public int count;
    @SerializedName("video_time")
    public String videoTime;
}
