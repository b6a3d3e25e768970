/*
 * Uploads local files to a URL as one multipart POST and turns the JSON reply into UploadBean
 * objects. upload builds the form from the paths that exist, wraps it so byte progress reaches the
 * HandlerProgressListener, and enqueues it on the shared OkHttpClient. It keeps the Call in a list
 * until the call finishes, and cancelAll cancels whatever is still in that list. The
 * UploadCallback methods onFailure and onSuccess are invoked on OkHttp's background thread, while
 * onStart is invoked on the caller's thread.
 */
package com.project.snqu.upload.helper;

import android.util.Log;

import com.project.snqu.upload.progress.HandlerProgressListener;
import com.project.snqu.upload.progress.ProgressRequestBodies;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadManager {

    private OkHttpClient client;
    private List<Call> calls;

    public UploadManager() {
        client = new OkHttpClient();
        // A copy-on-write list lets the network threads remove finished calls while cancelAll
        // iterates, without a ConcurrentModificationException.
        calls = new CopyOnWriteArrayList<>();
    }

    public void upload(String url, List<String> filePaths, HandlerProgressListener listener, UploadCallback callback){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        for (String filePath : filePaths) {
            File file = new File(filePath);
            // Paths that don't exist are skipped silently. If none exist,
            // MultipartBody.Builder.build() throws IllegalStateException because there are no
            // parts; that is reported to onFailure and the upload does not start.
            if (!file.exists()){
                continue;
            }
            // Every file becomes a part under the same field name files[], with its file name sent
            // as the part's file name.
            builder.addFormDataPart("files[]", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        Request.Builder requestBuilder = new Request.Builder();

        MultipartBody multipartBody;
        try {
            multipartBody = builder.build();
        } catch (IllegalStateException e) {
            if(callback != null){
                callback.onFailure(e.getMessage());
            }
            return;
        }
        // The listener is required, because ProgressRequestBodies.wrap throws
        // IllegalArgumentException on null. The callback, by contrast, may be null throughout.
        requestBuilder.url(url).post(ProgressRequestBodies.wrap(multipartBody, listener));

        Call call = client.newCall(requestBuilder.build());
        calls.add(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("jordan", "=============onFailure===============");
                calls.remove(call);
                if(callback != null){
                    callback.onFailure(e.getMessage());
                }
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("jordan", "=============onResponse===============");
                calls.remove(call);
                Log.e("jordan", "request headers:"+response.request().headers());
                Log.e("jordan", "response headers:"+response.headers());
                // The body is read whole into a string before parsing. The HTTP status is not
                // consulted, so success is decided only by the JSON fields.
                String body = response.body().string();
                Log.e("jordan", "response body:"+body);

                try {
                    JSONObject object = new JSONObject(body);
                    int code = object.optInt("code");
                    String message = object.optString("message");
                    // Success needs code 0 and a message of exactly ok. Because optInt defaults to
                    // 0, a reply without a code still passes if its message is ok. Any other pair
                    // sends the server's message to onFailure.
                    if(code == 0 && "ok".equals(message)){
                        String paths = object.optString("paths");
                        // paths is fetched with optString and then reparsed. If it is absent,
                        // optString gives an empty string, JSONArray throws JSONException, and the
                        // catch below reports onFailure.
                        JSONArray paths1 = new JSONArray(paths);
                        List<UploadBean> beans = new ArrayList<>();
                        if(paths1.length() > 0){
                            for (int i = 0;i < paths1.length();i++) {
                                JSONObject jsonObject = paths1.optJSONObject(i);
                                UploadBean bean = new UploadBean();
                                bean.url = jsonObject.optString("url");
                                bean.width = jsonObject.optString("width");
                                bean.height = jsonObject.optString("height");
                                beans.add(bean);
                            }
                        }

                        if(beans.size() >= 0){
                            if(callback != null){
                                callback.onSuccess(beans);
                            }
                            Log.e("jordan", "response body: 上传完成!!! 共有"+filePaths.size()+"个文件,上传了"+beans.size()+"个文件");
                        }
                    }else {
                        if(callback != null){
                            callback.onFailure(message);
                        }
                    }
                } catch (JSONException e) {
                    if(callback != null){
                        callback.onFailure(e.getMessage());
                    }
                }
            }
        });
        // onStart happens after enqueue. Because the callbacks run on another
        // thread, they may already be in progress by then.
        if(callback != null){
            callback.onStart();
        }
    }

    /**
     * Cancelling an enqueued call makes OkHttp deliver onFailure with an IOException, so each
     * cancelled upload still reaches the callback. The list is cleared afterwards so later
     * cancelAll calls skip those calls.
     */
    public void cancelAll(){
        if (calls != null && calls.size() > 0){
            for (Call call : calls) {
                if (!call.isCanceled() && call.isExecuted()){
                    call.cancel();
                    Log.e("jordan", "cancelUpload: 取消了一个请求");
                }
            }
            calls.clear();
        }
    }
}
