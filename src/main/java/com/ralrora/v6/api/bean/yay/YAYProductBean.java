/*
 * Product entry decoded from JSON, holding only its _id and name.
 */
package com.ralrora.v6.api.bean.yay;

import com.google.gson.annotations.SerializedName;

public class YAYProductBean {
    @SerializedName("_id")
    public String id;
    @SerializedName("name")
    public String name;
}
