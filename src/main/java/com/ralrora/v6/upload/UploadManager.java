package com.ralrora.v6.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.project.snqu.upload.progress.HandlerProgressListener;
import com.project.snqu.upload.progress.ProgressRequestBodies;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.upload.task.UploadListener;
import com.ralrora.v6.upload.task.UploadRequest;
import com.ralrora.v6.upload.task.UploadResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads videos and their covers to the app backend (its base URL, path {@code upload}).
 * {@link #uploadFile(String)} makes a cover from a video's first frame and uploads it, blocking;
 * {@link #upload(UploadRequest)} sends the video itself in the background and reports progress and
 * the answer to the listener. {@link #cancel()} stops the running video upload, which then reports
 * nothing more.
 */
public class UploadManager {

    private final Context context;
    private final String appId;
    private UploadListener listener;
    private Call<UploadResponse> call;

    public UploadManager(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the uploaded cover's address ({@code url}, null when no frame could be read or the
     * upload failed) and the video_status of the post: 1 when the video is recorded turned by 90
     * degrees (it must be shown rotated), otherwise 2.
     */
    public CoverResult uploadFile(String videoPath) throws IOException {
        CoverResult result = new CoverResult();
        result.status = 2;
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if ("90".equals(rotation) || "270".equals(rotation)) {
                result.status = 1;
            }
            frame = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            // a file the device cannot read gets no cover
        } finally {
            retriever.release();
        }
        if (frame == null) {
            return result;
        }
        File cover = new File(context.getCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 85, out);
        }
        try {
            Response<UploadResponse> response = service().upload(text(""), text(appId),
                    MultipartBody.Part.createFormData("file", cover.getName(),
                            RequestBody.create(MediaType.parse("image/jpeg"), cover))).execute();
            UploadResponse body = response.body();
            if (response.isSuccessful() && body != null && body.code == 0 && !TextUtils.isEmpty(body.pictureUrl)) {
                result.url = body.pictureUrl;
            }
        } finally {
            cover.delete();
        }
        return result;
    }

    public void upload(UploadRequest request) {
        cancel();
        File video = new File(request.filePath);
        RequestBody fileBody = ProgressRequestBodies.wrap(
                RequestBody.create(MediaType.parse("video/*"), video), new HandlerProgressListener() {
                    @Override
                    public void onProgressOnUi(long currentSize, long totalSize, float progress, float speedInBytes) {
                        if (listener != null && call != null && !call.isCanceled()) {
                            listener.onProgress(currentSize, totalSize);
                        }
                    }
                });
        final String coverUrl = request.coverUrl;
        Call<UploadResponse> uploadCall = service().upload(text(request.key), text(appId),
                MultipartBody.Part.createFormData("file", video.getName(), fileBody));
        call = uploadCall;
        uploadCall.enqueue(new Callback<UploadResponse>() {
            @Override
            public void onResponse(@NonNull Call<UploadResponse> c, @NonNull Response<UploadResponse> response) {
                UploadResponse body = response.body();
                if (body == null) {
                    body = new UploadResponse();
                    body.code = response.code();
                    body.message = response.message();
                } else if (TextUtils.isEmpty(body.pictureUrl)) {
                    // the cover was uploaded before the video
                    body.pictureUrl = coverUrl;
                }
                finish(c, body);
            }

            @Override
            public void onFailure(@NonNull Call<UploadResponse> c, @NonNull Throwable t) {
                UploadResponse body = new UploadResponse();
                body.code = -1;
                body.message = t.getMessage();
                finish(c, body);
            }
        });
    }

    private void finish(Call<UploadResponse> finished, UploadResponse body) {
        if (finished.isCanceled() || finished != call) {
            return;
        }
        call = null;
        if (listener != null) {
            listener.onComplete(body);
        }
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    private UploadService service() {
        return NetworkManager.getInstance().createService(UploadService.class);
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /** A cover upload's outcome: its address and the video_status it implies. */
    public static class CoverResult {
        public String url;
        public int status;
    }
}
