/*
 * Moves the progress callbacks of ThrottledProgressListener onto the main thread. When already on
 * the main looper, each final method runs its OnUi counterpart directly. Otherwise it packs the
 * arguments into a Bundle and posts a Message to a Handler bound to the main looper, using what 1
 * for start, 2 for progress and 3 for finish. Subclasses implement onProgressOnUi and may override
 * onStartOnUi and onFinishedOnUi. Messages from one thread are handled in the order they were
 * sent.
 */
package com.project.snqu.upload.progress;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 将会在UI线程里面进行回调的进度监听器
 *
 */
public abstract class HandlerProgressListener extends ThrottledProgressListener {

    private Handler handler;

    /**
     * Creates the Handler lazily on first use from a background thread. Because it is built on
     * Looper.getMainLooper(), this works from any thread, not only from one with its own looper.
     */
    private void ensureHandler(){
        if (handler != null) return;
        synchronized (HandlerProgressListener.class){
            if (handler == null){
                handler = new Handler(Looper.getMainLooper()){
                    @Override
                    public void handleMessage(Message msg) {
                        // The what codes and Bundle keys read here must match those written in
                        // onStart, onProgressWithSpeed and onFinished. An unknown what is ignored.
                        if (msg == null){return;}
                        int what = msg.what;
                        switch (what){
                            case 1:
                                Bundle data1 = msg.getData();
                                if (data1 == null){
                                    return;
                                }
                                long totalSize1 = data1.getLong("totalBytes");
                                onStartOnUi(totalSize1);
                                break;
                            case 2:
                                Bundle data2 = msg.getData();
                                if (data2 == null){
                                    return;
                                }
                                long currentSize = data2.getLong("numBytes");
                                long totalSize2 = data2.getLong("totalBytes");
                                float progress = data2.getFloat("percent");
                                float speedInBytes = data2.getFloat("speed");
                                onProgressOnUi(currentSize, totalSize2, progress, speedInBytes);
                                break;
                            case 3:
                                onFinishedOnUi();
                                break;
                        }
                    }
                };
            }
        }
    }

    @Override
    public final void onProgressWithSpeed(long currentSize, long totalSize, float progress, float speedInBytes) {
        // On the main thread the call is made inline, skipping the message queue so UI code sees
        // the value at once.
        if (Looper.myLooper() == Looper.getMainLooper()){
            onProgressOnUi(currentSize, totalSize, progress, speedInBytes);
            return;
        }

        ensureHandler();
        // obtainMessage takes a pooled Message tied to this handler. The speed travels as a float
        // under the key speed.
        Message message = handler.obtainMessage();
        message.what = 2;
        Bundle bundle = new Bundle();
        bundle.putLong("numBytes", currentSize);
        bundle.putLong("totalBytes", totalSize);
        bundle.putFloat("percent", progress);
        bundle.putFloat("speed", speedInBytes);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * 在UI线程中回调
     *参照{@link #onProgressWithSpeed}
     * @param progress  进度 0 - 1  -1表示未知的长度
     * @param speedInBytes  速度 bytes/ms
     */
    public abstract void onProgressOnUi(long currentSize, long totalSize, float progress, float speedInBytes);

    @Override
    public final void onStart(long totalSize) {
        if (Looper.myLooper() == Looper.getMainLooper()){
            onStartOnUi(totalSize);
            return;
        }
        ensureHandler();
        Message message = handler.obtainMessage();
        message.what = 1;
        Bundle data = new Bundle();
        data.putLong("totalBytes", totalSize);
        message.setData(data);
        handler.sendMessage(message);
    }

    /**
     * 在UI线程中回调
     *
     * @param totalSize 请求内容体的总长度
     */
    public void onStartOnUi(long totalSize){

    }

    @Override
    public final void onFinished() {
        if (Looper.myLooper() == Looper.getMainLooper()){
            onFinishedOnUi();
            return;
        }

        ensureHandler();
        Message message = handler.obtainMessage();
        // Finish carries no data, so the handler calls onFinishedOnUi without reading a Bundle.
        message.what = 3;
        handler.sendMessage(message);
    }

    /**
     * 在UI线程中回调
     *
     */
    public void onFinishedOnUi(){

    }
}
