/*
 * Writes a text trace of each OkHttp call through the injected Logger and returns the response
 * unchanged. intercept logs the request line and, for a non-binary body of known length, its text.
 * It then times chain.proceed, logs the status line, buffers the whole response body to measure
 * it, and prints a copy when the subtype is json. A failed call is logged and its IOException
 * rethrown.
 */
package com.ralrora.core.net.logging;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Logs each call as lines to a {@link Logger}: "--> request METHOD URL", the request body,
 * "<-- CODE MESSAGE URL (N ms)", "--> BODY " followed by the JSON response text, and
 * "<-- END HTTP (N-byte body)".
 */
public class LoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logger.log("--> request " + request.method() + " " + request.url());
        RequestBody requestBody = request.body();
        // A content length of -1 means unknown, so such bodies are skipped, and multipart,
        // octet-stream, image and video bodies are never decoded as text.
        if (requestBody != null && requestBody.contentLength() >= 0 && !isBinary(requestBody.contentType())) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            logger.log(buffer.readString(charsetOf(requestBody.contentType())));
        }
        // Timing starts after the request is logged, so the figure covers only proceed and
        // whatever runs below it in the chain.
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log("<-- HTTP FAILED: " + e);
            logger.log("<-- END HTTP ");
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        logger.log("<-- " + response.code() + " " + response.message() + " " + response.request().url() + " (" + tookMs + "ms)");
        ResponseBody body = response.body();
        long size = 0;
        if (body != null) {
            BufferedSource source = body.source();
            // Requesting Long.MAX_VALUE bytes pulls the entire body into the source's buffer,
            // which is where the caller later reads it from.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            size = buffer.size();
            MediaType type = body.contentType();
            if (size > 0 && type != null && "json".equals(type.subtype())) {
                // clone() decodes a copy and leaves the buffered bytes for the caller; reading the
                // buffer itself would leave the returned body empty.
                logger.log("--> BODY " + buffer.clone().readString(charsetOf(type)));
            }
        }
        // Size stays 0 when the response has no body.
        logger.log("<-- END HTTP (" + size + "-byte body)");
        return response;
    }

    private static boolean isBinary(MediaType type) {
        return type != null && ("multipart".equals(type.type()) || "octet-stream".equals(type.subtype())
                || "image".equals(type.type()) || "video".equals(type.type()));
    }

    /**
     * A missing type or charset parameter falls back to UTF-8, so application/json with no charset
     * decodes as UTF-8.
     */
    private static Charset charsetOf(MediaType type) {
        return type == null ? UTF8 : type.charset(UTF8);
    }
}
