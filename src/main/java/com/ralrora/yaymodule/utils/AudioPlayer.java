package com.ralrora.yaymodule.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one remote voice clip at a time; a new play stops the one before. The stop listener hears
 * when a clip ends, fails or is stopped, so it may be set after {@link #play}.
 */
public final class AudioPlayer {
    private static final AudioPlayer instance = new AudioPlayer();

    private MediaPlayer player;
    private StopListener stopListener;

    public interface StopListener {
        void onStop();
    }

    public static AudioPlayer getInstance() {
        return instance;
    }

    private AudioPlayer() {
    }

    public void play(String url) {
        stop();
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnCompletionListener(mp -> stop());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stop();
            return true;
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            stop();
        }
    }

    public void setStopListener(StopListener listener) {
        stopListener = listener;
    }

    /**
     * Ends the current clip, if any, and tells the stop listener.
     */
    public void stop() {
        if (player != null) {
            player.release();
            player = null;
            if (stopListener != null) {
                stopListener.onStop();
            }
        }
    }
}
