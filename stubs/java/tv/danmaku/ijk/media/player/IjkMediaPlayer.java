// Stand-in for IjkMediaPlayer of ijkplayer (tv.danmaku.ijk.media.player), an outside native
// (FFmpeg-based) player no registry serves. Written from its callers. A player is a device-level
// component: this one decodes and shows nothing, but goes through a player's states on a clock and
// reports them to its listeners, so the code driving it runs.
package tv.danmaku.ijk.media.player;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * prepareAsync accepts a network or content address, or a file that exists (its duration and frame
 * size are read from the file when the device can), and reports prepared (after the video size,
 * when known); any other source reports an error. Once started, the position runs with the clock
 * until pause; when a known duration is reached the player reports completion. The first start
 * reports MEDIA_INFO_VIDEO_RENDERING_START; a seek reports seek complete. All reports come on the
 * main thread; release stops them.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 3;
    private static final String CACHE_PREFIX = "ijkio:cache:ffio:";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> options = new HashMap<>();
    private String dataSource;
    private Surface surface;
    private int audioStreamType;
    private boolean screenOnWhilePlaying;
    private boolean prepared;
    private boolean released;
    private boolean renderingStarted;
    private boolean playing;
    private long duration;
    private float speed = 1f;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private long basePosition;
    private long startedAt;
    private int videoWidth;
    private int videoHeight;
    private final Runnable completion = this::complete;

    private OnPreparedListener onPreparedListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnTimedTextListener onTimedTextListener;

    public IjkMediaPlayer() {
    }

    /** Options are kept per category and name; this player reads none of them. */
    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    public void setDataSource(String path) throws IOException {
        if (released) {
            throw new IOException("player released");
        }
        dataSource = path != null && path.startsWith(CACHE_PREFIX) ? path.substring(CACHE_PREFIX.length()) : path;
    }

    public void setAudioStreamType(int streamType) {
        audioStreamType = streamType;
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        screenOnWhilePlaying = screenOn;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void prepareAsync() {
        handler.post(this::prepare);
    }

    private void prepare() {
        if (released) {
            return;
        }
        String source = dataSource == null ? "" : dataSource;
        String lower = source.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("rtmp://")
                || lower.startsWith("rtsp://") || lower.startsWith("content://") || lower.startsWith("android.resource://")) {
            reportPrepared();
            return;
        }
        String filePath = lower.startsWith("file://") ? source.substring("file://".length()) : source;
        if (filePath.isEmpty() || !new File(filePath).isFile()) {
            if (onErrorListener == null || !onErrorListener.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO)) {
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(this);
                }
            }
            return;
        }
        readMetadata(filePath);
        reportPrepared();
    }

    private void readMetadata(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            videoWidth = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            duration = 0;
            videoWidth = 0;
            videoHeight = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing was opened
            }
        }
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void reportPrepared() {
        prepared = true;
        if (videoWidth > 0 && videoHeight > 0 && onVideoSizeChangedListener != null) {
            onVideoSizeChangedListener.onVideoSizeChanged(this, videoWidth, videoHeight, 1, 1);
        }
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
    }

    public void start() {
        if (released || !prepared || playing) {
            return;
        }
        if (duration > 0 && basePosition >= duration) {
            basePosition = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
        if (!renderingStarted) {
            renderingStarted = true;
            handler.post(() -> {
                if (!released && onInfoListener != null) {
                    onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            });
        }
    }

    public void pause() {
        if (playing) {
            basePosition = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completion);
        }
    }

    public void seekTo(long position) {
        if (released || !prepared) {
            return;
        }
        basePosition = Math.max(0, duration > 0 ? Math.min(position, duration) : position);
        startedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
        handler.post(() -> {
            if (!released && onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete(this);
            }
        });
    }

    public void release() {
        released = true;
        playing = false;
        handler.removeCallbacksAndMessages(null);
        onPreparedListener = null;
        onVideoSizeChangedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onBufferingUpdateListener = null;
        onSeekCompleteListener = null;
        onTimedTextListener = null;
    }

    public long getCurrentPosition() {
        if (!playing) {
            return basePosition;
        }
        long position = basePosition + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
        return duration > 0 ? Math.min(position, duration) : position;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Nothing is heard from this player; the volumes are kept. */
    public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    /** The position runs at this rate from now on. */
    public void setSpeed(float speed) {
        if (speed <= 0) {
            return;
        }
        if (playing) {
            basePosition = getCurrentPosition();
            startedAt = SystemClock.uptimeMillis();
        }
        this.speed = speed;
        scheduleCompletion();
    }

    /** The duration read from the source, 0 when unknown. */
    public long getDuration() {
        return duration;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        if (playing && duration > 0) {
            handler.postDelayed(completion, Math.max(0, (long) ((duration - getCurrentPosition()) / speed)));
        }
    }

    private void complete() {
        basePosition = duration;
        playing = false;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    /** Kept for the caller; this player fetches nothing, so it has no buffering to report. */
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    /** Kept for the caller; this player reads no subtitles, so it has no text to report. */
    public void setOnTimedTextListener(OnTimedTextListener listener) {
        onTimedTextListener = listener;
    }
}
