/*
 * Turns an Android Lifecycle into an RxJava stream of its events. Each subscription registers its
 * own ArchLifecycleObserver with the Lifecycle, and disposing that subscription removes it again.
 * All subscribers of one instance also push into a shared BehaviorSubject that holds the latest
 * event.
 */
package com.ralrora.v6.api.utils;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;

class LifecycleEventsObservable extends Observable<Lifecycle.Event> {
    private Lifecycle lifecycle;
    private io.reactivex.subjects.BehaviorSubject<Lifecycle.Event> subject;

    LifecycleEventsObservable(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        this.subject = io.reactivex.subjects.BehaviorSubject.create();
    }

    @Override
    protected void subscribeActual(Observer<? super Lifecycle.Event> downstream) {
        ArchLifecycleObserver observer = new ArchLifecycleObserver(lifecycle, downstream, subject);
        // onSubscribe comes first so the error below follows the Observer protocol, and so the
        // downstream holds a disposable from the start.
        downstream.onSubscribe(observer);
        if (!MainThreadUtils.isMainThread()) {
            downstream.onError(new IllegalStateException("Lifecycles can only be bound to on the main thread!"));
            return;
        }
        // The downstream may dispose during registration, for example while handling a catch-up
        // event that addObserver delivers synchronously. In that case the observer is removed here
        // so it does not stay registered.
        this.lifecycle.addObserver(observer);
        if (observer.isDisposed()) {
            this.lifecycle.removeObserver(observer);
        }
    }

    static final class ArchLifecycleObserver extends SafeDisposable implements LifecycleObserver {
        private final Lifecycle lifecycle;
        private final Observer<? super Lifecycle.Event> downstream;
        private final io.reactivex.subjects.BehaviorSubject<Lifecycle.Event> sourceSubject;

        ArchLifecycleObserver(Lifecycle lifecycle, Observer<? super Lifecycle.Event> downstream,
                io.reactivex.subjects.BehaviorSubject<Lifecycle.Event> sourceSubject) {

            this.lifecycle = lifecycle;
            this.downstream = downstream;
            this.sourceSubject = sourceSubject;
        }

        @Override
        protected void onDispose() {
            this.lifecycle.removeObserver(this);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        void onStateChange(LifecycleOwner owner, Lifecycle.Event event) {
            if (!this.isDisposed()) {
                // A repeated ON_CREATE is not pushed into the subject when it is already the
                // latest value, but the downstream still receives every event.
                if (event != Lifecycle.Event.ON_CREATE || this.sourceSubject.getValue() != event) {
                    this.sourceSubject.onNext(event);
                }

                this.downstream.onNext(event);
            }

        }
    }
}
