package com.ralrora.v6.search.model.v6;

import com.google.gson.annotations.SerializedName;

/**
 * A searched post's video: the video id or URL and its cover picture.
 */
public class V6VideoBean {
    @SerializedName("video")
    public String video;
    @SerializedName("picture")
    public String picture;
}
