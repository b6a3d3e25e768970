/*
 * Gson result carrying the user's amount and VIP id as strings, plus an integer result code.
 */
package com.ralrora.v6.api.bean;

import com.google.gson.annotations.SerializedName;

public class V6AmountResponse {
    @SerializedName("v_amount")
    public String amount;
    @SerializedName("vip_id")
    public String vipId;
    @SerializedName("code")
    public int code;


}
