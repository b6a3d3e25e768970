/*
 * One banner entry from JSON: an id, a name, an integer sort key, an image reference and a target
 * URL.
 */
package com.ralrora.v6.api.bean.yay;

import com.google.gson.annotations.SerializedName;

public class YAYBannerBean {

    @SerializedName("_id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("sort")
    public int sort;
    @SerializedName("img")
    public String img;
    @SerializedName("url")
    public String url;

}
