/*
 * Generic Gson envelope with a numeric code, a payload of type T, a count, extra string data and a
 * boolean status; unlike in BaseResponse, status is its own field rather than an alternate key for
 * code.
 */
package com.ralrora.v6.api.bean;

import com.google.gson.annotations.SerializedName;

public class BaseCompatResponse<T> {
    @SerializedName(value = "code")
    public int code;
    @SerializedName(value = "data")
    public T data;
    @SerializedName(value = "count")
    public int count;//	返回数据条数
    @SerializedName(value = "otherData")
    public String otherData;
    @SerializedName(value = "status")
    public boolean status;

    public BaseCompatResponse() {
    }

    public BaseCompatResponse(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
