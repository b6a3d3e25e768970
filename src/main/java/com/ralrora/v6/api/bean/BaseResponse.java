/*
 * Generic Gson envelope for API replies: code may come from a code or status key, and the payload
 * T from data or any of several named keys, so one class reads differently shaped replies. It also
 * carries update fields that isForceUpdate and needUpdate interpret.
 */
package com.ralrora.v6.api.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> {
    @SerializedName(value = "code", alternate = "status")
    public int code;
    @SerializedName(value = "data", alternate = {
            "vip",
            "vips",
            "packages",
            "playWith",
            "recordInfo",
            "friendRecord",
            "recordhistory",
            "list",
            "open_info"
    })
    public T data;
    @SerializedName(value = "message", alternate = "msg")
    public String message;
    @SerializedName(value = "count")
    public int count;//	返回数据条数
    @SerializedName(value = "otherData")
    public String otherData;

    @SerializedName(value = "downloadUrl")
    public String downloadUrl;
    @SerializedName(value = "version")
    public String version;
    @SerializedName(value = "is_force_update")
    public String isForceUpdate;
    @SerializedName(value = "is_review")
    public String isReview;
    public String discount;
    @SerializedName(value = "discount_max_value")
    public String discountMaxValue;
    @SerializedName(value = "type")
    public String type;

    public BaseResponse() {
    }

    public BaseResponse(int code, T data) {
        this.code = code;
        this.data = data;
    }

    /**
     * Only the string "1" forces an update; null or any other value gives false.
     */
    public boolean isForceUpdate() {
        return "1".equalsIgnoreCase(isForceUpdate);
    }

    /**
     * Removes dots and compares the digits as integers: installed "1.2.3" becomes 123 and server
     * "1.3.0" becomes 130, so 123 < 130 returns true. Both strings must hold only digits and dots,
     * or parseInt throws NumberFormatException. An empty or null version returns false without
     * parsing.
     */
    public boolean needUpdate(String v1) {
        if (!TextUtils.isEmpty(version)) {
            int spinnerV0 = Integer.parseInt(v1.replace(".", ""));
            int spinnerV1 = Integer.parseInt(version.replace(".", ""));
            if (spinnerV0 < spinnerV1) {
                return true;
            }
        }
        return false;
    }
}
