package com.ralrora.v6.search.model.v6;

import com.google.gson.annotations.SerializedName;

/**
 * The search service's envelope: code 0 means success, data the payload.
 */
public class V6BaseEntity<T> {
    @SerializedName(value = "code", alternate = "status")
    private int code;
    @SerializedName(value = "message", alternate = "msg")
    private String message;
    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
