/*
 * Customises a JzvdStd video player for list items: it supplies its own layout, binds extra item
 * views from it, and reports player state changes to an optional OnVideoPlayListener. Entering
 * preparing triggers onPlay(), an error triggers onPause(), and completion triggers onReset() and
 * then starts the video again. The start and replay controls are restyled after the base updates
 * them, and the Wi-Fi prompt is replaced by starting playback straight away.
 */
package com.ralrora.v6.view.video;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.ralrora.v6.R;
import com.ralrora.v6.component.button.ScalabilityTextView;
import com.ralrora.v6.component.item.ItemContentHeaderView;

public class VideoItemPlayController extends JzvdStd {

    public VideoItemPlayController(Context context) {
        super(context);
    }

    public VideoItemPlayController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These public view fields stay null until init() assigns them from views in the layout that
     * getLayoutId() names.
     */
    public TextView contentText;   //视频内容

    public ItemContentHeaderView itemHeader;

    public AppCompatImageView shareButton;

    public AppCompatTextView commentCountText;

    public ScalabilityTextView likeButton;

    public AppCompatTextView followText;

    public AppCompatTextView yayButton;

    public View topLayout;

    public View bottomLayout;

    /**
     * Optional; every call site checks for null, so leaving it unset just drops the notifications.
     */
    private OnVideoPlayListener listener;

    public void setOnVideoPlayListener(OnVideoPlayListener l) {
        this.listener = l;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_item_standard;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        contentText = (TextView) findViewById(R.id.tx_content);
        itemHeader = findViewById(R.id.item_top);
        shareButton = findViewById(R.id.index_item_share);
        commentCountText = findViewById(R.id.index_item_comment_count);
        likeButton = findViewById(R.id.index_item_like);
        followText = findViewById(R.id.follow);
        yayButton = findViewById(R.id.yay_btn);

        topLayout = findViewById(R.id.layout_top);
        bottomLayout = findViewById(R.id.layout_bottom);
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        if (what == 10001) {
            // Rotation is taken only while the stored value is still 0: with 0 stored, extra 90
            // sets 90 and rotates the texture view, and any later value is ignored while
            // videoRotation stays non-zero.
            if (videoRotation == 0 && videoRotation != extra) {
                videoRotation = extra;
                Jzvd.setTextureViewRotation(videoRotation);
            }
        }
    }

    @Override
    public void showWifiDialog() {
        // No dialog is shown: the event is reported, playback starts at once, and the flag is set
        // afterwards.
        onEvent(103);
        startVideo();
        WIFI_TIP_DIALOG_SHOWED = true;
    }

    @Override
    public void updateStartImage() {
        // The base runs first so the visibility set below wins over it. bottomProgressBar is hidden in every case.
        super.updateStartImage();
        // Only states 3, 6 and 7 get their own styling; any other state shows the ic_player image
        // and keeps whatever start button visibility the base set.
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
        bottomProgressBar.setVisibility(View.GONE);
    }



    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void setUp(String url, String title, int screen) {
        // Does not call the base method, and resetProgressAndTime() runs before the source is set up. Both branches
        // set the same image; other values of currentScreen leave it as is.
        resetProgressAndTime();
        setUp(new cn.jzvd.JZDataSource(url), screen);
        // The back button is shown whatever the screen mode.
        backButton.setVisibility(View.VISIBLE);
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
    public void onStateNormal() {
        super.onStateNormal();
        // Same visibility call as in onStateAutoComplete().
        setAllControlsVisiblity(0, 0, 0, View.INVISIBLE, 0, View.INVISIBLE, View.INVISIBLE);
    }
    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        if (listener != null) {
            // Fires after the base has handled the preparing state.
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
        if (listener != null) {
            // Errors reach the listener as onPause(); the interface has no separate error
            // callback.
            listener.onPause();
        }
    }

    @Override
    public void onStateAutoComplete() {
        // onReset fires after the base reset and the visibility call, and before startVideo().
        super.onStateAutoComplete();
        // 0 is View.VISIBLE, so the first, second, third and fifth arguments show their controls
        // and the fourth, sixth and seventh are hidden.
        setAllControlsVisiblity(0, 0, 0, View.INVISIBLE, 0, View.INVISIBLE, View.INVISIBLE);
        if (listener != null) {
            listener.onReset();
        }
        // Playback starts again right after completion, so the item loops.
        startVideo();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Separate from the interface of the same name in VideoPalyController, so a listener written
     * for one cannot be passed to the other.
     */
    public interface OnVideoPlayListener {
        void onPlay();

        void onReset();

        void onPause();
    }
}
