/*
 * Customises a JzvdStd player with its own layout and reports preparing, error and completion to
 * an optional OnVideoPlayListener as onPlay(), onPause() and onReset(). It restyles the start and
 * replay controls after the base updates them, and it skips the Wi-Fi prompt by starting playback
 * at once. setUpVideo() sets a source from a URL and screen mode, then sets the full-screen button
 * image.
 */
package com.ralrora.v6.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.ralrora.v6.R;

public class VideoPalyController extends JzvdStd {

    public VideoPalyController(Context context) {
        super(context);
    }

    public VideoPalyController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Optional; every call site checks for null first.
     */
    private OnVideoPlayListener listener;

    public void setOnVideoPlayListener(OnVideoPlayListener l) {
        this.listener = l;
    }


    @Override
    public int getLayoutId() {
        return R.layout.video_layout_standard;
    }

    @Override
    public void updateStartImage() {
        // The base runs first so the visibility set below wins. Unlike the item controller, bottomProgressBar is
        // left as the base sets it.
        super.updateStartImage();
        // Handles states 3, 6 and 7 as the item controller does; any other state shows ic_player
        // and keeps the base's start button visibility.
        if (currentState == 3) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.jz_click_pause_selector);
            replayTextView.setVisibility(View.INVISIBLE);
        } else if (currentState == 7) {
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(View.INVISIBLE);
        } else if (currentState == 6) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.jz_click_replay_selector);
            replayTextView.setVisibility(View.VISIBLE);
        } else {
            startButton.setImageResource(R.drawable.ic_player);
            replayTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onVideoSizeChanged() {
        super.onVideoSizeChanged();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void setUp(String url, String title, int screen) {
        super.setUp(url, title, screen);
    }

    public void setUpVideo(String url, int screen, Object... objects) {
        // Sets up the source directly instead of going through setUp(String, String, int). Both
        // branches below set the same image.
        setUp(new cn.jzvd.JZDataSource(url), screen);
        if (currentScreen == 2) {
            fullscreenButton.setImageResource(R.drawable.ic_enter_full_screen);
        } else if (currentScreen == 0 || currentScreen == 1) {
            fullscreenButton.setImageResource(R.drawable.ic_enter_full_screen);
        }
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
    }

    @Override
    public void showWifiDialog() {
        // As in the item controller, no dialog is shown: the event is reported, playback starts,
        // and the flag is set afterwards.
        onEvent(103);
        startVideo();
        WIFI_TIP_DIALOG_SHOWED = true;
    }


    @Override
    public void onStateNormal() {
        super.onStateNormal();
    }
    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        // Fires after the base has handled the preparing state.
        if (listener != null) {
            listener.onPlay();
        }
    }
    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }
    @Override
    public void onStatePause() {
        super.onStatePause();
    }
    @Override
    public void onStateError() {
        super.onStateError();
        // Errors reach the listener as onPause().
        if (listener != null) {
            listener.onPause();
        }
    }

    @Override
    public void onStateAutoComplete() {
        // Unlike the item controller, no visibility reset or startVideo() follows the base reset here.
        super.onStateAutoComplete();
        if (listener != null) {
            listener.onReset();
        }
    }

    /**
     * A type of its own, not shared with VideoItemPlayController, though it declares the same
     * three callbacks.
     */
    public interface OnVideoPlayListener {
        void onPlay();

        void onReset();

        void onPause();
    }
}
