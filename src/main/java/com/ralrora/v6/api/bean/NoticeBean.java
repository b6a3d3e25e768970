package com.ralrora.v6.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An official notice; itime is epoch seconds as a numeric string.
 */
public class NoticeBean {
    @SerializedName("_id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("body")
    public String body;
    @SerializedName("img_url")
    public String imgUrl;
    @SerializedName("itime")
    public String itime;
}
