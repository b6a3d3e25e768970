package com.ralrora.v6.style.event;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/**
 * Events on int channels, delivered on the main thread to observers bound to a lifecycle (only
 * while it is started). {@link #observe} is sticky: it also receives the last event posted before
 * it, until {@link #remove} drops that event. {@link #observe2} and {@link #subscribe} receive only
 * events posted after them.
 */
public class EventBus {
    private static final SparseArray<Channel> CHANNELS = new SparseArray<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(int channel, Object event) {
        Channel target = channel(channel);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            target.setValue(event);
        } else {
            MAIN.post(() -> target.setValue(event));
        }
    }

    /** Drops the last event of the channel, so later sticky observers don't receive it. */
    public static void remove(int channel) {
        Channel target = channel(channel);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            target.clear();
        } else {
            MAIN.post(target::clear);
        }
    }

    public static void observe(int channel, LifecycleOwner owner, Observer<Object> observer) {
        Channel target = channel(channel);
        target.observe(owner, new VersionedObserver(target, target.clearedVersion, observer));
    }

    public static void observe2(int channel, LifecycleOwner owner, Observer<Object> observer) {
        Channel target = channel(channel);
        target.observe(owner, new VersionedObserver(target, target.version, observer));
    }

    public static void subscribe(int channel, LifecycleOwner owner, Observer<Object> observer) {
        observe2(channel, owner, observer);
    }

    private static Channel channel(int channel) {
        synchronized (CHANNELS) {
            Channel target = CHANNELS.get(channel);
            if (target == null) {
                target = new Channel();
                CHANNELS.put(channel, target);
            }
            return target;
        }
    }

    private static class Channel extends MutableLiveData<Object> {
        int version;
        int clearedVersion;

        @Override
        public void setValue(Object value) {
            version++;
            super.setValue(value);
        }

        void clear() {
            clearedVersion = version;
        }
    }

    /** Passes on only events newer than the version it was made at, or than the last remove. */
    private static class VersionedObserver implements Observer<Object> {
        private final Channel channel;
        private final Observer<Object> observer;
        private int seenVersion;

        VersionedObserver(Channel channel, int seenVersion, Observer<Object> observer) {
            this.channel = channel;
            this.seenVersion = seenVersion;
            this.observer = observer;
        }

        @Override
        public void onChanged(Object event) {
            int current = channel.version;
            if (current > seenVersion && current > channel.clearedVersion) {
                seenVersion = current;
                observer.onChanged(event);
            }
        }
    }
}
