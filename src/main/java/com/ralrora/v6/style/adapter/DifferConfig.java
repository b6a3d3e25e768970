package com.ralrora.v6.style.adapter;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * An immutable bundle of executors and item callback for ListDiffer. It can only be created
 * through Builder.
 */
public final class DifferConfig<T> {

    @NonNull
    private final Executor mainThreadExecutor;
    @NonNull
    private final Executor backgroundThreadExecutor;
    @NonNull
    private final DiffUtil.ItemCallback<T> diffCallback;

    private DifferConfig(@NonNull Executor mainThreadExecutor,
            @NonNull Executor backgroundThreadExecutor,
            @NonNull DiffUtil.ItemCallback<T> diffCallback) {
        this.mainThreadExecutor = mainThreadExecutor;
        this.backgroundThreadExecutor = backgroundThreadExecutor;
        this.diffCallback = diffCallback;
    }

    @NonNull
    public Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    @NonNull
    public Executor getBackgroundThreadExecutor() {
        return backgroundThreadExecutor;
    }

    @NonNull
    public DiffUtil.ItemCallback<T> getDiffCallback() {
        return diffCallback;
    }

    public static final class Builder<T> {

        /**
         * A class-wide lock so that concurrent build calls create at most one shared pool.
         */
        private static final Object LOCK = new Object();

        /**
         * If the executor is null when {@link DifferConfig.Builder#build()} is called,
         * {@link DifferConfig.Builder#sharedMainExecutor sharedMainExecutor} will be used instead.
         */
        private Executor mainThreadExecutor;

        /**
         * Assigned only inside build, to the shared pool.
         */
        private Executor backgroundThreadExecutor;

        private final DiffUtil.ItemCallback<T> diffCallback;

        /**
         * Creation of this piece is deferred until first use.
         *
         * <p/>
         * It is shared by all {@link AsyncListAdapter} instances.
         */
        private static Executor sharedBackgroundExecutor = null;

        /**
         * The main thread executor is shared among all Builders.
         */
        private static final Executor sharedMainExecutor = new MainThreadExecutor();

        /**
         * Creates a new builder for {@link DifferConfig}
         *
         * @param diffCallback The to-use {@link DiffUtil.ItemCallback} for
         *                     calculating the list updates.
         */
        public Builder(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
            this.diffCallback = diffCallback;
        }

        /**
         * Creates a new {@link DifferConfig} based on
         * the current {@link DifferConfig.Builder} configuration.
         *
         * @return The new {@link DifferConfig}.
         */
        @NonNull
        public DifferConfig<T> build() {
            // if null, then use the sharedMainExecutor
            if (mainThreadExecutor == null) {
                // The shared main executor is created at class load and is used by every config.
                mainThreadExecutor = sharedMainExecutor;
            }

            // if null, then use the sharedBackgroundExecutor
            if (backgroundThreadExecutor == null) {
                synchronized (LOCK) {
                    // This is checked again inside the lock, because another thread may have
                    // created the pool meanwhile.
                    if (sharedBackgroundExecutor == null) {
                        // A two-thread pool that is never shut down. Every config built with the
                        // defaults queues its diffs on these two threads.
                        sharedBackgroundExecutor = Executors.newFixedThreadPool(2);
                    }
                }

                // build stores the chosen executors in the builder, so a second build reuses them.
                backgroundThreadExecutor = sharedBackgroundExecutor;
            }

            return new DifferConfig<>(mainThreadExecutor,
                    backgroundThreadExecutor,
                    diffCallback);
        }

        /**
         * Posts runnables to the main thread via {@link Handler#post(Runnable)}.
         */
        private static class MainThreadExecutor implements Executor {

            /**
             * Bound to the main looper, so commands run on the main thread whatever thread posts
             * them. They run later, even when posted from the main thread.
             */
            final Handler handler =
                    new Handler(Looper.getMainLooper());

            @Override
            public void execute(@NonNull Runnable command) {
                handler.post(command);
            }
        }
    }
}
