package com.ralrora.v6.upload.task;

/**
 * One video upload: the upload key from getUploadSignature, the local video file and, when one was
 * uploaded before, the cover's address.
 */
public class UploadRequest {
    public String key;
    public String filePath;
    public String coverUrl;
}
