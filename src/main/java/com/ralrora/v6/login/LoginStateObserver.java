/*
 * Lifecycle observer with hooks for a view's create and destroy events, neither of which has a
 * body, plus one shared instance held in a static field.
 */
package com.ralrora.v6.login;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

public class LoginStateObserver implements LifecycleObserver {

    private static LoginStateObserver instance = new LoginStateObserver();

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onViewCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onViewDestroy() {
    }


}
