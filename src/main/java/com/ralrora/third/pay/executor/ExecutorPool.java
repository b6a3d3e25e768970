/*
 * Holds three executors made together: a single-thread executor, a fixed pool of three threads,
 * and one that posts to the main thread. Only the pool of three is handed out, through
 * getWorkExecutor.
 */
package com.ralrora.third.pay.executor;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorPool {

    private final Executor singleExecutor;
    private final Executor workExecutor;
    private final Executor mainExecutor;

    private ExecutorPool(Executor single, Executor work, Executor main) {
        singleExecutor = single;
        workExecutor = work;
        mainExecutor = main;
    }

    public ExecutorPool() {
        this(
                Executors.newSingleThreadExecutor(),
                Executors.newFixedThreadPool(3),
                new MainThreadExecutor()
        );
    }

    public Executor getWorkExecutor() {
        return workExecutor;
    }

    //最后返回在主线程

    private static class MainThreadExecutor implements Executor {

        /**
         * Bound to the main looper, so every posted command runs on the UI thread in post order.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            handler.post(command);
        }
    }
}
