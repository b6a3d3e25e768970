/*
 * Gson model for one nickname-search row; public fields are filled from snake_case keys and read
 * directly by SearchHelper.
 */
package com.ralrora.v6.search.model.v6;

import com.google.gson.annotations.SerializedName;

public class V6UserBean {

    @SerializedName("vip_id")
    public String vipId;
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("fans_number")
    public int fansNumber;
    @SerializedName("avatar")
    public String avatar;
}
