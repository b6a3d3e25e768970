/*
 * Gson bean for one listed offering: the provider's id, name, avatar, sex and age, with the
 * product name, price, unit, level, price times and original price. sex, serveNum and
 * isShowOriPrice are read as integers, and every other field is read as a string.
 */
package com.ralrora.v6.api.bean.yay;

import com.google.gson.annotations.SerializedName;

public class YAYCreamBean {

    @SerializedName("_id")
    public String id;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("member_avatar")
    public String memberAvatar;
    @SerializedName("sex")
    public int sex;
    @SerializedName("age")
    public String age;
    @SerializedName("product_name")
    public String productName;
    @SerializedName("price")
    public String price;
    @SerializedName("unit")
    public String unit;
    @SerializedName("level")
    public String level;
    @SerializedName("price_times")
    public String priceTimes;
    @SerializedName("original_price")
    public String originalPrice;
    @SerializedName("serve_num")
    public int serveNum;
    @SerializedName("is_show_ori_price")
    public int isShowOriPrice;

}
