/*
 * Gives callers one entry point for wrapping a Retrofit observable of the enveloped answer in a
 * request builder. It also keeps one process-wide callback, which the builders run when an answer
 * carries code 401. The callback is static, so the last one set replaces any earlier one and
 * applies to every later request.
 */
package com.ralrora.v6.api;

import android.arch.lifecycle.Lifecycle;

import com.ralrora.v6.api.bean.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.Observable;

/**
 * Makes the request builders and holds the callback run when the server answers
 * {@link #CODE_SESSION_EXPIRED} (the session is gone: log out).
 */
public class ApiRequests {

    public static final int CODE_SESSION_EXPIRED = 401;

    private static Runnable failureCallback;

    /**
     * Passing null turns the session-expired handling off; deliver still hands the answer to the
     * builder's other callbacks.
     */
    public static void setFailureCallback(Runnable callback) {
        failureCallback = callback;
    }

    static void onSessionExpired() {
        if (failureCallback != null) {
            failureCallback.run();
        }
    }

    public static <T> RxLifecycleRequestBuilder<T> newRxLifecycleRequest(Observable<? extends BaseResponse<T>> observable,
                                                                         LifecycleProvider<Lifecycle.Event> lifecycleProvider) {
        return new RxLifecycleRequestBuilder<>(observable, lifecycleProvider);
    }

    public static <T> AutoDisposeRequestBuilder<T> newAutoDisposeRequest(Observable<? extends BaseResponse<T>> observable,
                                                                         ScopeProvider scopeProvider) {
        return new AutoDisposeRequestBuilder<>(observable, scopeProvider);
    }

    /**
     * Scopes the request to the provider's ON_DESTROY event instead of the event RxLifecycle would
     * pair with the current one.
     */
    public static <T> AutoDisposeRequestBuilder<T> newAutoDisposeRequest(Observable<? extends BaseResponse<T>> observable,
                                                                         LifecycleProvider<Lifecycle.Event> lifecycleProvider) {
        return new AutoDisposeRequestBuilder<>(observable, lifecycleProvider);
    }
}
