/*
 * Gives an AndroidViewModel an AutoDispose lifecycle scope. A BehaviorSubject starts at CREATED
 * and moves to CLEARED in onCleared, and scopeProvider maps CREATED to CLEARED as the event that
 * ends the scope. Streams bound through requestScope are therefore disposed when the ViewModel is
 * cleared. Binding after that throws LifecycleEndedException.
 */
package com.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

import com.uber.autodispose.lifecycle.LifecycleScopes;

import io.reactivex.Observable;

public class BaseAndroidViewModel extends AndroidViewModel implements com.uber.autodispose.lifecycle.LifecycleScopeProvider {

    enum LifecycleState {
        CREATED,
        CLEARED
    }

    private final io.reactivex.subjects.BehaviorSubject<LifecycleState> lifecycleSubject =
            io.reactivex.subjects.BehaviorSubject.createDefault(LifecycleState.CREATED);

    @Override
    public Observable<LifecycleState> lifecycle() {
        // hide() keeps callers from casting back to the subject and pushing states of their own.
        return lifecycleSubject.hide();
    }

    @Override
    public com.uber.autodispose.lifecycle.CorrespondingEventsFunction<LifecycleState> correspondingEvents() {
        return scopeProvider;
    }

    public LifecycleState getCurrentState() {
        return lifecycleSubject.getValue();
    }

    @Override
    public Object peekLifecycle() {
        return getCurrentState();
    }

    @Override
    public io.reactivex.CompletableSource requestScope() {
        return LifecycleScopes.resolveScopeFromLifecycle(this);
    }

    // Maps the current lifecycle state to the state that ends the scope
    private final com.uber.autodispose.lifecycle.CorrespondingEventsFunction<LifecycleState> scopeProvider =
            event -> resolveEvent(event);
    public BaseAndroidViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        // CLEARED is pushed before super.onCleared, so subscribers bound to the scope see the end
        // event while onCleared is still running.
        lifecycleSubject.onNext(LifecycleState.CLEARED);
        super.onCleared();
    }

    private static LifecycleState resolveEvent(LifecycleState event) {
        // Receives the state from peekLifecycle. CLEARED means the end has already passed, so
        // binding fails at once instead of waiting for an event that never comes.
        if (event != LifecycleState.CREATED) {
            throw new com.uber.autodispose.lifecycle.LifecycleEndedException("Cannot bind to ViewModel lifecycle after onCleared.");
        }
        return LifecycleState.CLEARED;
    }
}
