package com.ralrora.v6.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A created payment, handed to the pay SDKs. Not wrapped in BaseResponse. discount "10" means no
 * discount; total_fee is in cents.
 */
public class PaymentInfoBean {
    @SerializedName(value = "code", alternate = "status")
    public int code;
    @SerializedName(value = "message", alternate = "msg")
    public String message;
    @SerializedName("prepay_id")
    public String prepayId;
    @SerializedName("noncestr")
    public String noncestr;
    @SerializedName("timestamp")
    public String timestamp;
    @SerializedName("sign")
    public String sign;
    @SerializedName("discount")
    public String discount;
    @SerializedName("total_fee")
    public String totalFee;
}
