/*
 * Adapts IjkMediaPlayer to the JZMediaInterface contract used by the Jzvd video views. prepare()
 * builds a new player, sets format, player and codec options, sends the stream through a local
 * file cache keyed by the MD5 of the current URL, registers this object for every player callback
 * and starts asynchronous preparation. When the player reports back, onPrepared() starts playback
 * itself. The other callbacks record state on JZMediaManager.instance() or re-post the event to
 * its main-thread handler, which hands it to whatever JzvdMgr.getCurrentJzvd() returns when the
 * runnable runs. The control methods forward to the single mediaPlayer field, which each prepare()
 * call reassigns.
 */
package com.ralrora.v6.component.video;

import android.media.AudioManager;
import android.view.Surface;

import cn.jzvd.JzvdMgr;

import com.blankj.utilcode.util.EncryptUtils;
import com.ralrora.v6.app.V6Application;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

/**
 * IjkMediaPlayer callbacks are re-posted through JZMediaManager.instance().mainThreadHandler. Each runnable checks JzvdMgr.getCurrentJzvd() for null
 * when it runs, because the target can change between post and run.
 */
public class IjkVideoPlayer extends cn.jzvd.JZMediaInterface implements IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnTimedTextListener,
        IMediaPlayer.OnVideoSizeChangedListener {

    /**
     * Null until prepare() first runs. Each later prepare() assigns a new instance here.
     */
    IjkMediaPlayer mediaPlayer;

    // starts playback
    @Override
    public void start() {
        mediaPlayer.start();
    }

    // creates the player, configures it and prepares the data source
    @Override
    public void prepare() {
        mediaPlayer = new IjkMediaPlayer();
        // analyzemaxduration, analyzeduration and probesize are kept small, so FFmpeg reads little
        // of the stream while probing it before preparation can finish.
        mediaPlayer.setOption(tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L);
        mediaPlayer.setOption(tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 1L);
        mediaPlayer.setOption(tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 512L);
        mediaPlayer.setOption(tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1L);
        mediaPlayer.setOption(tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0L);
        mediaPlayer.setOption(tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", 909203026L);
        mediaPlayer.setOption(tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1L);
        // With start-on-prepared at 0 the player does not start by itself. onPrepared() calls
        // start() explicitly instead.
        mediaPlayer.setOption(tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0L);
        mediaPlayer.setOption(tv.danmaku.ijk.media.player.IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0L);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps", 30L);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48L);
        mediaPlayer.setOption(1, "reconnect", 1L);
        // The cache name is "/" followed by the hex MD5 string of the current URL, so one URL
        // always maps to the same pair of files. A URL hashing to H gives <externalCacheDir>/H for
        // the data and <externalCacheDir>/H.txt for the map.
        String cache_name = "/" + EncryptUtils.encryptMD5ToString(jzDataSource.getCurrentUrl().toString());
        //缓存文件路径
        mediaPlayer.setOption(1, "cache_file_path", V6Application.getInstance().getExternalCacheDir().getAbsolutePath().concat(cache_name));
        //map文件路径
        mediaPlayer.setOption(1, "cache_map_path", V6Application.getInstance().getExternalCacheDir().getAbsolutePath().concat(cache_name + ".txt"));
        // Both map options are switched on, so the cache layer reads and writes the map file named
        // in cache_map_path.
        mediaPlayer.setOption(1, "parse_cache_map", 1L);
        mediaPlayer.setOption(1, "auto_save_map", 1L);

        // Every listener is this object, so all eight callback methods below receive events from
        // this player instance only.
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnTimedTextListener(this);
        try {
            // The ijkio:cache:ffio: prefix routes the URL through ijkplayer's caching I/O layer,
            // which uses the cache_file_path and cache_map_path options set above.
            mediaPlayer.setDataSource("ijkio:cache:ffio:".concat(jzDataSource.getCurrentUrl().toString()));
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // prepareAsync returns at once, and onPrepared() arrives later. If setDataSource
            // throws, the three calls after it are skipped, so preparation never starts.
            mediaPlayer.prepareAsync();

        } catch (IOException e) {
            // The failure is only printed. prepare() returns normally, and mediaPlayer holds a
            // player that was never prepared.
            e.printStackTrace();
        }
    }

    // pauses playback
    @Override
    public void pause() {
        // pause() and release() tolerate a missing player. start(), seekTo(long), getCurrentPosition(),
        // getDuration() and setSurface(Surface) require prepare() to have run first.
        if (mediaPlayer != null)
            mediaPlayer.pause();
    }

    // seeks to the given position
    @Override
    public void seekTo(long time) {
        mediaPlayer.seekTo(time);
    }

    // releases the player
    @Override
    public void release() {
        if (mediaPlayer != null)
            mediaPlayer.release();
    }

    // current playback position
    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    // media duration
    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }


    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public boolean isPlaying() {
        // Returns false before the first prepare() instead of throwing, like the null checks in
        // pause() and release().
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // Like setSpeed(float), this needs the player from prepare() and throws
        // NullPointerException without it.
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setSpeed(float speed) {
        mediaPlayer.setSpeed(speed);
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Runs on the player's callback thread. Playback starts here because start-on-prepared was
        // set to 0.
        mediaPlayer.start();
        // For sources whose URL contains mp3, onPrepared() is called as soon as playback starts. onInfo
        // makes the same call when video rendering starts.
        if (jzDataSource.getCurrentUrl().toString().toLowerCase().contains("mp3")) {
            // The URL is lower-cased before the test, so a path ending in /Song.MP3 qualifies, and
            // so does any URL with mp3 anywhere in it.
            cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (JzvdMgr.getCurrentJzvd() != null) {
                        JzvdMgr.getCurrentJzvd().onPrepared();
                    }
                }
            });
        }
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i1, int i2, int i3) {
        // Width and height are stored before the post, so onVideoSizeChanged() reads the new size.
        cn.jzvd.JZMediaManager.instance().currentVideoWidth = iMediaPlayer.getVideoWidth();
        cn.jzvd.JZMediaManager.instance().currentVideoHeight = iMediaPlayer.getVideoHeight();

        cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JzvdMgr.getCurrentJzvd() != null) {
                    JzvdMgr.getCurrentJzvd().onVideoSizeChanged();
                }
            }
        });
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JzvdMgr.getCurrentJzvd() != null) {
                    JzvdMgr.getCurrentJzvd().onAutoCompletion();
                }
            }
        });
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, final int what, final int extra) {
        cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JzvdMgr.getCurrentJzvd() != null) {
                    JzvdMgr.getCurrentJzvd().onError(what, extra);
                }
            }
        });
        // Returning true marks the error as handled, so IjkMediaPlayer does not go on to call
        // onCompletion() for it.
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, final int what, final int extra) {
        cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JzvdMgr.getCurrentJzvd() != null) {
                    // MEDIA_INFO_VIDEO_RENDERING_START becomes onPrepared() on the view and is not
                    // passed on. Every other code reaches the view's onInfo(what, extra).
                    if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        JzvdMgr.getCurrentJzvd().onPrepared();
                    } else {
                        JzvdMgr.getCurrentJzvd().onInfo(what, extra);
                    }
                }
            }
        });
        // Reports the event as not consumed. The view still gets it through the posted runnable.
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, final int i) {
        cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JzvdMgr.getCurrentJzvd() != null) {
                    // The buffered percentage i is captured as final and read only when the
                    // runnable runs on the main thread.
                    JzvdMgr.getCurrentJzvd().setBufferProgress(i);
                }
            }
        });
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JzvdMgr.getCurrentJzvd() != null) {
                    JzvdMgr.getCurrentJzvd().onSeekComplete();
                }
            }
        });
    }

    /**
     * Timed-text events are received and dropped.
     */
    @Override
    public void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText) {

    }
}
