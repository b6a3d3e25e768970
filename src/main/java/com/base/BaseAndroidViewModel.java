package com.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

import com.uber.autodispose.b.e;

import io.reactivex.h_2;

public class BaseAndroidViewModel extends AndroidViewModel implements com.uber.autodispose.b.d_2 {

    enum LifecycleState {
        CREATED,
        CLEARED
    }

    /**
     * Seeded with CREATED, so getCurrentState() has a value from construction on.
     */
    private final io.reactivex.i.a_2<LifecycleState> lifecycleSubject =
            io.reactivex.i.a_2.c(LifecycleState.CREATED);

    @Override
    public h_2<LifecycleState> a() {
        return lifecycleSubject.d();
    }

    @Override
    public com.uber.autodispose.b.a_2<LifecycleState> b() {
        return scopeProvider;
    }

    public LifecycleState getCurrentState() {
        return lifecycleSubject.k();
    }

    @Override
    public Object d() {
        return getCurrentState();
    }

    @Override
    public io.reactivex.d_2 requestScope() {
        return e.a(this);
    }

    // Maps the current lifecycle state to the state that ends the scope
    private final com.uber.autodispose.b.a_2<LifecycleState> scopeProvider =
            event -> resolveEvent(event);
    public BaseAndroidViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        // CLEARED is emitted before super.onCleared(), so subscribers see it first.
        lifecycleSubject.a_(LifecycleState.CLEARED);
        super.onCleared();
    }

    /**
     * Only CREATED has a later state that can end a scope. Binding in any other state (that is,
     * after CLEARED) throws, because no further event would come.
     */
    private static LifecycleState resolveEvent(LifecycleState event) {
        if (event != LifecycleState.CREATED) {
            throw new com.uber.autodispose.b.b_2("Cannot bind to ViewModel lifecycle after onCleared.");
        }
        return LifecycleState.CLEARED;
    }
}
