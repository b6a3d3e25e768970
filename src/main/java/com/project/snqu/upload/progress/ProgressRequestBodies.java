/*
 * Checks that both the body and the listener are non-null, throwing IllegalArgumentException
 * otherwise. It then returns a ProgressRequestBody that reports the bytes written to the listener.
 */
package com.project.snqu.upload.progress;

import okhttp3.RequestBody;

/**
 * 用于封装 RequestBody 的工具类
 *
 */
public class ProgressRequestBodies {

    /**
     * 封装请求体，用于实现进度监听
     */
    public static RequestBody wrap(RequestBody requestBody, ThrottledProgressListener progressListener){
        if (null == requestBody){
            throw new IllegalArgumentException("requestBody == null");
        }

        if (null == progressListener){
            throw new IllegalArgumentException("progressListener == null");
        }

        return new ProgressRequestBody(requestBody, progressListener);
    }
}
