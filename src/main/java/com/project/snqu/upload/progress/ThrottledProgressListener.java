/*
 * Turns raw byte counts into rate-limited progress updates with a speed in bytes per millisecond.
 * onStart fires once, on the first report. An update passes when 100 ms have passed since the last
 * one or when the transfer is complete, and onFinished fires on completion.
 */
package com.project.snqu.upload.progress;

public abstract class ThrottledProgressListener implements ProgressCallback {
    long lastUpdateMillis = 0;
    long lastBytes = 0;
    int minIntervalMillis = 100;
    boolean started;

    @Override
    public final void onProgress(long currentBytes, long totalBytes, float percent){
        if (!started){
            onStart(totalBytes);
            started = true;
        }

        if (currentBytes == -1 && totalBytes == -1 && percent == -1){
            onProgressWithSpeed(-1, -1, -1, -1);
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastUpdateMillis >= minIntervalMillis
                || currentBytes == totalBytes
                || percent >= 1.0f){
            long millis = currentTimeMillis - lastUpdateMillis;
            millis = (millis == 0) ? millis + 1 : millis;
            long bytes = currentBytes - lastBytes;
            // Integer division gives bytes per millisecond: 4000 new bytes over 200 ms gives 20. A
            // zero interval is raised to 1 ms above, to avoid dividing by zero.
            long speed = bytes / millis;
            onProgressWithSpeed(currentBytes, totalBytes, percent, speed);
            lastUpdateMillis = System.currentTimeMillis();
            lastBytes = currentBytes;
        }
        if (currentBytes == totalBytes || percent >= 1.0f){
            onFinished();
        }
    }

    /**
     * 当前字节数，总字节数，进度百分比，速度(bytes / ms)
     *
     * @param progress  -1表示无法获取总字节数
     */
    public abstract void onProgressWithSpeed(long currentSize, long totalSize, float progress, float speedInBytes);

    public void onStart(long totalSize){

    }

    public void onFinished(){

    }
}
