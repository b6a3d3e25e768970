package com.ralrora.v6.upload.task;

/**
 * The server's answer to an upload: code 0 on success, else a message; the stored video's and
 * picture's addresses.
 */
public class UploadResponse {
    public int code;
    public String message;
    public String videoUrl;
    public String pictureUrl;
}
