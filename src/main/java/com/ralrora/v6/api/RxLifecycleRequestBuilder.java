/*
 * Stores the callbacks set by chained calls; execute then subscribes once, sending each envelope
 * through deliver and each failure through deliverError. Several setter names set the same
 * response callback, so the last one called wins. setErrorCallback with an ErrorCallback is also
 * the call that starts the request.
 */
package com.ralrora.v6.api;

import android.arch.lifecycle.Lifecycle;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ralrora.v6.api.bean.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Collects the callbacks of one request; {@link #execute} subscribes on the io scheduler,
 * delivers on the main thread and ends with the lifecycle. An answer with
 * {@link ApiRequests#CODE_SESSION_EXPIRED} first runs the failure callback of {@link ApiRequests}.
 */
public class RxLifecycleRequestBuilder<T> implements RequestCallbacks {

    private final Observable<BaseResponse<T>> observable;
    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    private DataCallback<? super T> dataCallback;
    private ResponseCallback responseCallback;
    private RawResponseCallback<T> rawResponseCallback;

    @SuppressWarnings("unchecked")
    public RxLifecycleRequestBuilder(Observable<? extends BaseResponse<T>> observable,
                                     LifecycleProvider<Lifecycle.Event> lifecycleProvider) {
        // The unchecked cast holds because an Observable only emits, so reading its elements as
        // BaseResponse<T> matches whatever subtype it actually emits.
        this.observable = (Observable<BaseResponse<T>>) observable;
        this.lifecycleProvider = lifecycleProvider;
    }

    public RxLifecycleRequestBuilder<T> setDataCallback(DataCallback<? super T> callback) {
        this.dataCallback = callback;
        return this;
    }

    public RxLifecycleRequestBuilder<T> onSuccess(DataCallback<? super T> callback) {
        return setDataCallback(callback);
    }

    public RxLifecycleRequestBuilder<T> setResponseCallback(ResponseCallback callback) {
        this.responseCallback = callback;
        return this;
    }

    /**
     * The raw callback is a separate field, so it can be set alongside the code/message callback
     * and both will run.
     */
    public RxLifecycleRequestBuilder<T> setResponseCallback(RawResponseCallback<T> callback) {
        this.rawResponseCallback = callback;
        return this;
    }

    public RxLifecycleRequestBuilder<T> setNoDataCallback(ResponseCallback callback) {
        return setResponseCallback(callback);
    }

    public RxLifecycleRequestBuilder<T> setErrorCallback(ResponseCallback callback) {
        return setResponseCallback(callback);
    }

    public RxLifecycleRequestBuilder<T> setResultCallback(ResponseCallback callback) {
        return setResponseCallback(callback);
    }

    public RxLifecycleRequestBuilder<T> onError(ResponseCallback callback) {
        return setResponseCallback(callback);
    }

    /**
     * Sets the error callback and executes the request.
     */
    public Disposable setErrorCallback(ErrorCallback callback) {
        return execute(callback);
    }

    public Disposable execute(ErrorCallback errorCallback) {
        // bindToLifecycle completes the stream at the lifecycle event that pairs with the one
        // current at subscribe time, so a late answer reaches no callback.
        return scheduled()
                .compose(lifecycleProvider.<BaseResponse<T>>bindToLifecycle())
                .subscribe(this::deliver, error -> deliverError(errorCallback, error));
    }

    protected Observable<BaseResponse<T>> scheduled() {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected void deliver(BaseResponse<T> response) {
        // This runs before the other callbacks, so the global logout happens even when the caller
        // set none. The answer still flows on: code 401 then reaches the response callback as
        // (401, message).
        if (response.code == ApiRequests.CODE_SESSION_EXPIRED) {
            ApiRequests.onSessionExpired();
        }
        if (rawResponseCallback != null) {
            rawResponseCallback.onResponse(response);
        }
        // Code 0 with null data counts as no data and goes to the response callback as (0,
        // message), which matches the endpoints that answer code 0 without data.
        if (response.code == 0 && response.data != null) {
            if (dataCallback != null) {
                dataCallback.onData(response.data);
            }
        } else if (responseCallback != null) {
            responseCallback.onResponse(response.code, response.message);
        }
    }

    /**
     * An HTTP error whose body is the JSON envelope reaches the callback as an exception holding
     * the envelope's message.
     */
    protected void deliverError(ErrorCallback errorCallback, Throwable error) throws Exception {
        // The error body is read once here with string(). For example, HTTP 422 with the body
        // {"message":"user name illegal"} becomes an Exception carrying that text.
        if (error instanceof HttpException && ((HttpException) error).response().errorBody() != null) {
            String body = ((HttpException) error).response().errorBody().string();
            try {
                JsonElement message = new JsonParser().parse(body).getAsJsonObject().get("message");
                // A missing or non-primitive message, a body that is not an object, or text that
                // does not parse leaves the HttpException as it was.
                if (message != null && message.isJsonPrimitive()) {
                    error = new Exception(message.getAsString());
                }
            } catch (RuntimeException notJson) {
                // the body is no envelope: the HTTP error itself is passed on
            }
        }
        errorCallback.onError(error);
    }
}
