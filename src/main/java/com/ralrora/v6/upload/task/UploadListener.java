package com.ralrora.v6.upload.task;

/**
 * Hears one upload: the bytes sent so far, then the server's answer. Both come on the main thread.
 */
public interface UploadListener {
    void onProgress(long current, long total);

    void onComplete(UploadResponse result);
}
