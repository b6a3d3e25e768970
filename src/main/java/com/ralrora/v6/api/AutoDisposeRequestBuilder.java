/*
 * Extends the RxLifecycle builder, keeping the same callbacks and delivery, but ties the
 * subscription to an AutoDispose scope instead of bindToLifecycle. The scope is either given
 * directly or derived from a lifecycle provider.
 */
package com.ralrora.v6.api;

import android.arch.lifecycle.Lifecycle;

import com.ralrora.v6.api.bean.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The same builder, disposed through AutoDispose when its scope ends.
 */
public class AutoDisposeRequestBuilder<T> extends RxLifecycleRequestBuilder<T> {

    private final ScopeProvider scopeProvider;

    public AutoDisposeRequestBuilder(Observable<? extends BaseResponse<T>> observable, ScopeProvider scopeProvider) {
        // The parent's lifecycle provider stays null, so the overriding execute, which never reads
        // it, must be the one that runs.
        super(observable, null);
        this.scopeProvider = scopeProvider;
    }

    /**
     * The scope ends when the provider's lifecycle reaches ON_DESTROY.
     */
    public AutoDisposeRequestBuilder(Observable<? extends BaseResponse<T>> observable,
                                     LifecycleProvider<Lifecycle.Event> lifecycleProvider) {
        // The scope is a Completable that completes at the first ON_DESTROY event, which disposes
        // the subscription.
        this(observable, () -> lifecycleProvider.lifecycle()
                .filter(event -> event == Lifecycle.Event.ON_DESTROY)
                .take(1)
                .ignoreElements());
    }

    @Override
    public Disposable execute(ErrorCallback errorCallback) {
        return scheduled()
                .as(AutoDispose.<BaseResponse<T>>autoDisposable(scopeProvider))
                .subscribe(this::deliver, error -> deliverError(errorCallback, error));
    }
}
