package com.ralrora.im.utils;

import android.media.MediaPlayer;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Plays one sound at a time; a new play stops the one before. The completion listener is read when
 * the sound ends or is stopped, so it may be set after {@link #play}.
 */
public final class AudioPlayer {
    private static final AudioPlayer instance = new AudioPlayer();

    private MediaPlayer player;
    private PlayCompleteListener onCompleteListener;

    public interface PlayCompleteListener {
        void onComplete();
    }

    public static AudioPlayer getInstance() {
        return instance;
    }

    private AudioPlayer() {
    }

    public void play(FileInputStream input) throws IOException {
        finish();
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setOnCompletionListener(mp -> finish());
        mediaPlayer.setDataSource(input.getFD());
        mediaPlayer.prepare();
        mediaPlayer.start();
    }

    public void setOnCompleteListener(PlayCompleteListener listener) {
        onCompleteListener = listener;
    }

    /**
     * Ends the current sound, if any, and tells its listener (the one set for it).
     */
    private void finish() {
        if (player != null) {
            player.release();
            player = null;
            if (onCompleteListener != null) {
                onCompleteListener.onComplete();
            }
        }
    }
}
