package com.ralrora.v6.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the login endpoints. Not wrapped in BaseResponse: code and message sit beside the
 * login fields.
 */
public class LoginInfoBean {
    @SerializedName(value = "code", alternate = "status")
    public int code;
    @SerializedName(value = "message", alternate = "msg")
    public String message;
    @SerializedName("vip_id")
    public String vipId;
    @SerializedName("im_token")
    public String imToken;
    @SerializedName("api_token")
    public String apiToken;
    @SerializedName("api_secret")
    public String apiSecret;
    @SerializedName("mobile")
    public String mobile;
    /** 1 when the account has a password. */
    @SerializedName("is_set_pwd")
    public int isSetPwd;

    public boolean isSetPwd() {
        return isSetPwd == 1;
    }
}
