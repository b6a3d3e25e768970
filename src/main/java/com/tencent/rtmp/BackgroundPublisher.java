/*
 * Keeps a stream alive while publishing is paused by generating substitute media on its own
 * HandlerThread until a deadline. start() derives the frame interval and end time from
 * TXLivePushConfig, then prepares a pause bitmap at the encoder's video size: mPauseImg scaled and
 * center-cropped, or solid black. It schedules a video loop when bit 0 of mPauseFlag is set (and
 * audio-only push is off) and an audio loop when bit 1 is set. The video loop hands byte copies of
 * the bitmap to the VideoFrameListener; the audio loop sends zeroed PCM through TXRtmpApi, paced
 * by the sample rate that setConfig turns into audioFrameIntervalMs.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class BackgroundPublisher {
    /**
     * The tag is taken from the inner handler class, so these logs appear under PublishHandler.
     */
    private static final String TAG = PublishHandler.class.getSimpleName();
    private final int MSG_CAPTURE_FRAME = 1001;
    private final int MSG_AUDIO_FRAME = 1002;
    
    private final int DEFAULT_PAUSE_SECONDS = 300;
    private final int FALLBACK_INTERVAL_MS = 100;  // 10fps
    private final int AUDIO_DELAY_MS = 3;
    
    /**
     * This starting value is replaced by start() before any capture message is sent.
     */
    private int frameIntervalMs = DEFAULT_PAUSE_SECONDS;
    /**
     * Wall-clock deadline in milliseconds, shared by both loops, after which neither reschedules
     * itself.
     */
    private long endTimeMs = 0;
    private TXLivePushConfig config;
    private Bitmap pauseBitmap = null;
    private byte[] silentAudio = null;
    private PublishHandler handler;
    private Context context;
    /**
     * Run once by the video loop when it reaches the deadline, then cleared; stop() does not run
     * it.
     */
    protected Runnable callback;
    private boolean running = false;
    private HandlerThread thread;
    /**
     * Wall-clock time up to which silent audio has already been sent, moved forward in whole-frame
     * steps.
     */
    private long lastAudioTimeMs = 0;
    private int audioFrameIntervalMs = 0;
    private VideoFrameListener frameListener = null;
    
    public interface VideoFrameListener
    {
        void onFrame(byte[] rgbaData, int width, int height);
    }
    
    /**
     * Runs on the HandlerThread created in start(); each message kind reposts itself until
     * endTimeMs passes.
     */
    private class PublishHandler extends Handler {
        public PublishHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what == MSG_CAPTURE_FRAME) {
                try {
                    // Reading the field once into a local means a concurrent stop() that nulls
                    // pauseBitmap cannot change the frame being copied.
                    Bitmap bitmap = pauseBitmap;
                    if (bitmap != null && !bitmap.isRecycled()) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // Four bytes per pixel, for example 640x360 gives 921,600 bytes.
                        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(width * height * 4);
                        bitmap.copyPixelsToBuffer(byteBuffer);
                        ((Buffer) byteBuffer).rewind();
                        int remaining = byteBuffer.remaining();
                        byte[] bytes = new byte[remaining];
                        byteBuffer.get(bytes);
                        
                        if (frameListener != null)
                        {
                            frameListener.onFrame(bytes, width, height);
                        }
                    }

                    // The callback runs only from this branch, so it fires only when the video
                    // loop was scheduled.
                    if (System.currentTimeMillis() < endTimeMs) {
                        sendEmptyMessageDelayed(MSG_CAPTURE_FRAME, frameIntervalMs);
                    } else {
                        if (callback != null) {
                            callback.run();
                        }
                        callback = null;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            } else if (message.what == MSG_AUDIO_FRAME) {
                long currentTime = System.currentTimeMillis();
                // Sends one silent block per whole frame interval that has elapsed. At 48 kHz the
                // interval is 21 ms, so 50 ms elapsed sends 2 blocks and sets lastAudioTimeMs to
                // now minus 8, carrying the 8 ms remainder to the next check.
                if ( (currentTime - lastAudioTimeMs) >= audioFrameIntervalMs) {
                    int audioFrameAcc = (int)((currentTime - lastAudioTimeMs) / audioFrameIntervalMs);
                    for (int i = 0; i < audioFrameAcc; ++i) {
                        if (silentAudio == null) {
                            // Allocated on first use and reused for every later silent block.
                            silentAudio = new byte[2048];
                            Arrays.fill(silentAudio, (byte) 0);
                        }
                        TXRtmpApi.sendAudioWithPCM(silentAudio, true, true);
                    }
                    lastAudioTimeMs = currentTime - ((currentTime - lastAudioTimeMs) % audioFrameIntervalMs);
                }
                if (System.currentTimeMillis() < endTimeMs) {
                    // The audio check repeats every 3 ms; when it stops at the deadline, no
                    // callback is run.
                    sendEmptyMessageDelayed(MSG_AUDIO_FRAME, AUDIO_DELAY_MS);
                }
            }
        }
    }

    public BackgroundPublisher(Context ctx) {
        context = ctx;
    }

    public final void setFrameListener(VideoFrameListener listener)
    {
        frameListener = listener;
    }
    
    /**
     * A sample rate of 0 is replaced with 48000 and written back into the shared config. The
     * integer interval is 21 ms at 48000 and 23 ms at 44100.
     */
    public final void setConfig(TXLivePushConfig txConfig) {
        config = txConfig;
        if (config.mAudioSample == 0) {
            config.mAudioSample = 48000;
        }
        // duration of 1024 samples in milliseconds
        audioFrameIntervalMs = (1024 * 1000) / config.mAudioSample;
    }

    /**
     * A second call while running is ignored, and the listener passed with it is not stored.
     */
    public final void start(Runnable listener) {
        if (running) {
            TXLog.w(TAG, "start background publish return when started");
            return;
        } else {
            callback = listener;
        }
        running = true;
        
        // Starting the audio clock now keeps the first audio message from sending a burst of
        // catch-up blocks.
        lastAudioTimeMs = System.currentTimeMillis();

        // calc frame interval, restrict to 5-20fps
        if (config != null && config.mPauseFps > 0) {
            // For example, 30 fps is clamped to 20, giving 50 ms. 3 fps becomes 5, giving 200 ms.
            // An unset or zero value uses the 100 ms fallback.
            int pauseFps = config.mPauseFps;
            if (config.mPauseFps >= 20) {
                pauseFps = 20;
            } else if (config.mPauseFps <= 5) {
                pauseFps = 5;
            }
            frameIntervalMs = 1000 / pauseFps;
        } else {
            frameIntervalMs = FALLBACK_INTERVAL_MS;
        }

        // calc endTime
        if (config != null && config.mPauseTime > 0) {
            // mPauseTime is in seconds; without it the pause lasts 300 seconds.
            endTimeMs = System.currentTimeMillis() + config.mPauseTime * 1000;
        } else {
            endTimeMs = System.currentTimeMillis() + DEFAULT_PAUSE_SECONDS * 1000;
        }

        // prepare bitmap for publish
        if (config != null && !config.mEnablePureAudioPush) {
            try {
                // Falls back to 640x360 when the native layer reports no size.
                int[] videoSize = TXRtmpApi.getVideoSize();
                int videoWidth = 640;
                int videoHeight = 360;
                if (videoSize != null && videoSize.length >= 2) {
                    videoWidth = videoSize[0];
                    videoHeight = videoSize[1];
                }

                // discard exceptional img
                if (config != null && config.mPauseImg != null) {
                    Bitmap pauseImg = config.mPauseImg;
                    int pauseImgWidth = pauseImg.getWidth();
                    int pauseImgHeight = pauseImg.getHeight();
                    // Images larger than 1920 in either dimension are dropped, which leads to the
                    // black default below.
                    if (pauseImgHeight > 1920 || pauseImgWidth > 1920) {
                        TXLog.w(TAG, "img size is not supported (" + pauseImgWidth + "," + pauseImgHeight + ")");
                        pauseImg = null;
                    } else {
                        // img scaling
                        int finalImgWidth = videoWidth;
                        int finalImgHeight = videoHeight;
                        // When the image is relatively taller than the video, width is matched and
                        // height follows; otherwise height is matched. For a 640x360 video and a
                        // 1000x1000 image, 0.5625 < 1, so the image scales to 640x640, and the
                        // crop below takes rows 140 to 500.
                        if ((float) videoHeight / videoWidth < (float) pauseImgHeight / pauseImgWidth) {
                            finalImgWidth = videoWidth;
                            finalImgHeight = finalImgWidth * pauseImgHeight / pauseImgWidth;
                            // The derived side is rounded up to an even number.
                            if (finalImgHeight % 2 != 0) {
                                finalImgHeight++;
                            }
                            // If the scaled image would fall short of the video in either
                            // dimension, it is stretched to exactly the video size instead.
                            if (finalImgHeight < videoHeight) {
                                finalImgHeight = videoHeight;
                                finalImgWidth = videoWidth;
                            }
                        } else {
                            finalImgHeight = videoHeight;
                            finalImgWidth = finalImgHeight * pauseImgWidth / pauseImgHeight;
                            if (finalImgWidth % 2 != 0) {
                                finalImgWidth++;
                            }
                            if (finalImgWidth < videoWidth) {
                                finalImgWidth = videoWidth;
                                finalImgHeight = videoHeight;
                            }
                        }

                        // img resize
                        if (pauseImgWidth != finalImgWidth || pauseImgHeight != finalImgHeight
                                || finalImgWidth != videoWidth || finalImgHeight != videoHeight) {
                            float scaleWidth = ((float) finalImgWidth) / pauseImgWidth;
                            float scaleHeight = ((float) finalImgHeight) / pauseImgHeight;

                            Matrix matrix = new Matrix();
                            matrix.postScale(scaleWidth, scaleHeight);
                            // filter=false scales without bilinear filtering.
                            Bitmap scaleImg = Bitmap.createBitmap(pauseImg, 0, 0, pauseImgWidth, pauseImgHeight, matrix, false);

                            // img crop
                            if (finalImgWidth != videoWidth || finalImgHeight != videoHeight) {
                                // Offsets center the crop, so equal margins are cut from both
                                // sides of the longer dimension.
                                int xCrop = (finalImgWidth - videoWidth) / 2;
                                int yCrop = (finalImgHeight - videoHeight) / 2;
                                if (scaleImg != null) {
                                    pauseImg = Bitmap.createBitmap(scaleImg, xCrop, yCrop, videoWidth, videoHeight, null, false);
                                } else {
                                    pauseImg = null;
                                }
                            } else {
                                pauseImg = scaleImg;
                            }
                        }
                    }

                    // Only a configured image sets the bitmap here; an oversized or failed image
                    // leaves it null for the default below.
                    pauseBitmap = pauseImg;

                    if (pauseBitmap != null) {
                        TXLog.w(TAG, "background publish prepare image in config sucess");
                    }
                }

                // default img
                if (pauseBitmap == null) {
                    TXLog.w(TAG, "background publish img is empty, add default img");
                    final ColorDrawable colorDrawable = new ColorDrawable(0xFF000000);
                    pauseBitmap = Bitmap.createBitmap(videoWidth, videoHeight, Bitmap.Config.ARGB_8888);
                    colorDrawable.draw(new Canvas(pauseBitmap));
                }
            } catch (Exception e) {
                e.printStackTrace();
                TXLog.e(TAG, "init publish img error");
            }
        }
        // Quits any thread left from an earlier start, so only one loop thread exists at a time.
        releaseHandler();
        thread = new HandlerThread("TXBackgroundPublish");
        thread.start();

        handler = new PublishHandler(thread.getLooper());
        if (config != null && !config.mEnablePureAudioPush && ((config.mPauseFlag & 1) == 1)) {
            handler.sendEmptyMessageDelayed(MSG_CAPTURE_FRAME, frameIntervalMs);
        }
        if (config != null && ( (config.mPauseFlag & 2) == 2) ) {
            handler.sendEmptyMessageDelayed(MSG_AUDIO_FRAME, AUDIO_DELAY_MS);
        }

        // The value logged after "fps:" is the frame interval in milliseconds.
        TXLog.e(TAG, "start background publish with time:" + (this.endTimeMs - System.currentTimeMillis()) / 1000 + ", fps:" + frameIntervalMs);
    }

    /**
     * Clearing running allows start() again; the pending callback is not run, and the next start()
     * replaces it.
     */
    public final void stop() {
        running = false;
        TXLog.e(TAG, "stop background publish");
        releaseHandler();
        pauseBitmap = null;
    }

    /**
     * Pending capture and audio messages are removed before the looper quits. Both fields are
     * nulled, so start() always builds a fresh thread and handler.
     */
    private void releaseHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (thread != null) {
            thread.quit();
            thread = null;
        }
    }
}
