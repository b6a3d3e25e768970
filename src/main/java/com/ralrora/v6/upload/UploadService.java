package com.ralrora.v6.upload;

import com.ralrora.v6.upload.task.UploadResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The app backend's file upload: a multipart POST of one file to {@code upload}.
 */
interface UploadService {
    @Multipart
    @POST("upload")
    Call<UploadResponse> upload(@Part("key") RequestBody key, @Part("app_id") RequestBody appId,
                                @Part MultipartBody.Part file);
}
