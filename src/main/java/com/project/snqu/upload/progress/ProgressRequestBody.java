/*
 * Wraps a RequestBody so that writing it passes through a CountingOutputStream, which reports each
 * write to the listener. The content type and length come from the wrapped body.
 */
package com.project.snqu.upload.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * 封装了 RequestBody 的套壳类，用于实现上传进度的监听
 *
 */
/*package*/
class ProgressRequestBody extends RequestBody {

    private final RequestBody body;
    private final ProgressCallback listener;

    ProgressRequestBody(RequestBody body, ProgressCallback listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (listener == null){
            body.writeTo(sink);
            return;
        }

        CountingOutputStream countingOutputStream = new CountingOutputStream(sink.outputStream(), listener, contentLength());
        BufferedSink bufferedSink = Okio.buffer(Okio.sink(countingOutputStream));
        body.writeTo(bufferedSink);
        // The Okio buffer holds bytes until it is flushed. Flushing pushes the last of them
        // through the counting stream, so progress reaches the total before writeTo returns.
        bufferedSink.flush();
    }
}
