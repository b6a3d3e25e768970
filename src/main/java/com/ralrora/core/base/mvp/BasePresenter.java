/*
 * A presenter that registers itself with its owner's Lifecycle when constructed. The owner's
 * ON_CREATE and ON_DESTROY events then reach onViewCreate and onViewDestroy.
 */
package com.ralrora.core.base.mvp;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

/**
 * Base presenter: follows the lifecycle of the view that owns it.
 */
public class BasePresenter implements LifecycleObserver {

    public BasePresenter(LifecycleOwner lifecycleOwner) {
        // If the owner is already past CREATED when this runs, the Lifecycle brings the new
        // observer up to date, so onViewCreate runs straight away.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onViewCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onViewDestroy() {
    }
}
