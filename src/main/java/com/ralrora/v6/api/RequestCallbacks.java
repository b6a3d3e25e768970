package com.ralrora.v6.api;

import com.ralrora.v6.api.bean.BaseResponse;

/**
 * The callbacks of a request builder. For each answer the data callback runs when the code is 0
 * and data is present, the response callback otherwise (never both), and the raw callback always.
 * The error callback gets failures of the request itself.
 */
public interface RequestCallbacks {

    interface DataCallback<T> {
        void onData(T data);
    }

    interface ResponseCallback {
        void onResponse(int code, String message);
    }

    interface RawResponseCallback<T> {
        void onResponse(BaseResponse<T> response);
    }

    interface ErrorCallback {
        void onError(Throwable error);
    }
}
