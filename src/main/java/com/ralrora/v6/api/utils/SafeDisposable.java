/*
 * Base for disposables whose cleanup must run once and on the main thread; subclasses put that
 * cleanup in onDispose.
 */
package com.ralrora.v6.api.utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SafeDisposable implements Disposable {
    private final AtomicBoolean disposed = new AtomicBoolean();

    @Override
    public final boolean isDisposed() {
        return this.disposed.get();
    }

    @Override
    public final void dispose() {
        // compareAndSet lets only the first dispose call, from any thread, trigger onDispose;
        // later calls do nothing.
        if (this.disposed.compareAndSet(false, true)) {
            // onDispose always runs on the main thread
            if (com.uber.autodispose.android.internal.AutoDisposeAndroidUtil.isMainThread()) {
                this.onDispose();
            } else {
                // Off the main thread the cleanup is posted, so isDisposed is already true before
                // it runs.
                AndroidSchedulers.mainThread().scheduleDirect(this::onDispose);

            }
        }

    }

    protected abstract void onDispose();
}
