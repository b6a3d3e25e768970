/*
 * Drives auto-play for a list of video feed items. While the list scrolls, onScrolled() keeps
 * choosing the fully visible child and lifts the dimming shade off it. When scrolling stops,
 * autoPlayVideo() starts the player at currentPosition if its layout is fully visible and either
 * the network setting or a pending user selection allows it. Selecting an item through the adapter
 * pauses the previous item and smooth-scrolls to the new one, which then plays when the list comes
 * to rest. The controller listener's reset and pause callbacks lead to playNextVideo(), which
 * advances currentPosition and scrolls again, so playback chains down the list.
 */
package com.ralrora.v6.component.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jzvd.JzvdMgr;

import com.ralrora.v6.R;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.databinding.VideoItemBinding2;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.v6.style.utils.ScreenUtils2;
import com.ralrora.v6.util.WifiSettings;
import com.ralrora.v6.view.video.VideoPalyController;

import timber.log.Timber;

/**
 * 列表自动播放控制
 */
class VideoAutoPlayScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Index among the attached children, as passed to getChildAt, not an adapter position. It
     * keeps its old value when no child is fully visible.
     */
    private int visibleVideoIndex = 0;
    /**
     * Adapter position that autoPlayVideo() and playNextVideo() act on.
     */
    private int currentPosition = 0;
    /**
     * Adapter position of the item chosen last. onItemSelected() pauses this item before moving
     * on.
     */
    private int lastPosition = 0;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private boolean autoPlayEnabled = false;
    private boolean userPaused = false;
    /**
     * Set by a user selection so autoPlayVideo() plays the item even when the network setting
     * refuses. It is cleared only after a play that happened because of it.
     */
    private boolean autoPlayPending;

    /**
     * Registers with the adapter so selections come back through onItemSelected(). layoutManager
     * stays null until the first onScrolled().
     */
    VideoAutoPlayScrollListener(VideoFeedAdapter adapter, RecyclerView rv) {
        this.recyclerView = rv;
        adapter.setActionListener((binding, position, feed) -> onItemSelected(rv, binding, position, feed));
    }

    private void onItemSelected(RecyclerView rv, View binding, int position, FeedInfoBean feed) {
        // The flag is set before the scroll so that the idle state reached afterwards can play the
        // item whatever the network setting.
        autoPlayPending = true;
        // lastPosition still names the previous item at this point, so that item is paused before
        // both positions move to the new one.
        applyPlayTag(lastPosition, rv, PlayTag.TAG_PAUSE_VIDEO);
        currentPosition = position;
        // The scroll is deferred with post, and scrollToCurrent reads currentPosition when it
        // runs.
        recyclerView.post(this::scrollToCurrent);
        lastPosition = currentPosition;
    }

    private void scrollToCurrent() {
        recyclerView.smoothScrollToPosition(currentPosition);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Playback is tried only on reaching idle. Dragging and settling just set isScrolling, so
        // onScrolled() reselects the centre item instead of playing.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                isScrolling = false;
                autoPlayVideo(recyclerView, PlayTag.TAG_AUTO_PLAY_VIDEO);
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                isScrolling = true;
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                isScrolling = true;
                break;
        }
    }

    private boolean isScrolling;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other layout manager makes this callback do nothing.
        if (layoutManager instanceof LinearLayoutManager) {
            this.layoutManager = (LinearLayoutManager) layoutManager;

            int firstVisibleItem = this.layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = this.layoutManager.findLastVisibleItemPosition();
            int visibleItemCount = this.layoutManager.getChildCount();

            if (isScrolling) {
                selectCenterVideo(recyclerView, firstVisibleItem, lastVisibleItem, visibleItemCount);
            } else {
                // onScrolled also fires with zero deltas after layout changes while the list is
                // idle, so playback is tried here too.
                autoPlayVideo(recyclerView, PlayTag.TAG_AUTO_PLAY_VIDEO);
            }
        }
    }

    /**
     * Fades to alpha 1 for VISIBLE and to 0 for any other value over 300 ms, then applies the
     * visibility. During a fade-out the view stays visible until the animation ends. A null view
     * is ignored.
     */
    private void animateVisibility(final View view, final int value) {
        float alpha = value == View.VISIBLE ? 1f : 0f;
        if (view != null) {
            view.animate().alpha(alpha).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(value);
                }
            });
        }
    }

    /**
     * The caller picks the target alpha, so the shade can fade to 0.7 and then be marked GONE.
     */
    private void animateAlpha(final View view, int visibility, float alpha) {
        if (view != null) {
            view.animate().alpha(alpha).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(visibility);
                }
            });
        }
    }

    /**
     * Callers pass findFirstVisibleItemPosition(), a partly visible position, as the first
     * argument despite its name.
     */
    private void selectCenterVideo(RecyclerView rv, int firstCompleteVisibleItem, int lastCompleteVisibleItem,
                                   int visibleItemCount) {
        // At the top of the list the first child is chosen. The check inside the loop stops fully
        // visible children from replacing it there.
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            visibleVideoIndex = 0;
        }
        // Every child's shade fades in. The last child whose video_item is unclipped, with its
        // visible rect spanning 0 to its height, becomes visibleVideoIndex.
        for (int i = 0; i < visibleItemCount; i++) {
            if (rv != null) {
                View v = rv.getChildAt(i).findViewById(R.id.shade_view);
                animateVisibility(v, View.VISIBLE);
                View videoView = rv.getChildAt(i).findViewById(R.id.video_item);
                if (videoView != null) {
                    Rect rect = new Rect();
                    videoView.getLocalVisibleRect(rect);
                    int videoItemHeight = videoView.getHeight();
                    if (rect.top == 0 && rect.bottom == videoItemHeight) {
                        if (layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                            visibleVideoIndex = i;
                        }
                    }
                }
            }
        }
        // Child index plus first visible position gives the adapter position. For example, first
        // visible item 4 with fully visible child 1 gives currentPosition 5.
        currentPosition = firstCompleteVisibleItem + visibleVideoIndex;
        View selectedChild = rv.getChildAt(visibleVideoIndex);
        if (selectedChild != null) {
            // The chosen item's shade fades to 0.7 and is then hidden, so only the selected video
            // is left undimmed.
            animateAlpha(selectedChild.findViewById(R.id.shade_view), View.GONE, 0.7f);
        }
        // Keeps lastPosition equal to currentPosition so the next selection pauses this item.
        if (lastPosition != currentPosition) {
            lastPosition = currentPosition;
        }
    }

    private void applyPlayTag(int position, RecyclerView recyclerView, PlayTag tag) {
        // Every holder here must be a SingleBindingViewHolder whose binding is a
        // VideoItemBinding2, or the casts throw ClassCastException. A position that is not laid
        // out gives null and nothing happens.
        SingleBindingViewHolder vh = (SingleBindingViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (vh != null) {
            VideoItemBinding2 vb = (VideoItemBinding2) vh.binding;
            View v = vb.shadeView;
            animateVisibility(v, View.VISIBLE);
            VideoPalyController videoPlayer = vb.videoPlayer;
            handleVideo(tag, videoPlayer);
        }
    }

    // plays the item at currentPosition once its player layout is fully visible
    private void autoPlayVideo(RecyclerView recyclerView, PlayTag tag) {
        if (recyclerView != null) {
            SingleBindingViewHolder vh = (SingleBindingViewHolder) recyclerView.findViewHolderForAdapterPosition(currentPosition);
            if (vh != null) {
                View videoItem = ((VideoItemBinding2) vh.binding).playerLayout;
                Rect rect = new Rect();
                videoItem.getLocalVisibleRect(rect);
                int videoItemHeight = videoItem.getHeight();
                // The visible rect spans 0 to the height only when the player layout is not
                // clipped at top or bottom. A partly visible player is left alone.
                if (rect.top == 0 && rect.bottom == videoItemHeight) {
                    Timber.d("autoPlayVideo itemPosition=%s---%s", currentPosition, vh.getAdapterPosition());
                    VideoItemBinding2 vb = (VideoItemBinding2) vh.binding;
                    animateVisibility(vb.shadeView, View.GONE);
                    VideoPalyController videoPlayer = vb.videoPlayer;
                    boolean tobePlay = WifiSettings.getInstance().isNetworkAllowed();
                    // Suppose the network is not allowed. With no pending selection nothing plays.
                    // If the user has just selected this item, it plays once and the flag clears.
                    if (tobePlay || autoPlayPending) {
                        handleVideo(tag, videoPlayer);
                        if (!WifiSettings.getInstance().isNetworkAllowed()) {
                            autoPlayPending = false;
                        }
                    }
                }
            }
        }
    }

    private void playNextVideo() {
        if (!WifiSettings.getInstance().isNetworkAllowed())
            return;
        // Auto-advance stops when the network setting blocks it, when JzvdMgr.getCurrentJzvd() is null or its currentScreen is 2,
        // or when the current item is not laid out.
        if (JzvdMgr.getCurrentJzvd() == null || JzvdMgr.getCurrentJzvd().currentScreen == 2) {
            return;
        }
        SingleBindingViewHolder vh = (SingleBindingViewHolder) recyclerView.findViewHolderForAdapterPosition(currentPosition);
        if (vh == null) {
            return;
        }
        // Only the scroll happens here. The next item starts when the scroll reaches idle and
        // autoPlayVideo() runs for the new position. For example, 3 becomes 4 and the list scrolls
        // to 4.
        currentPosition++;
        lastPosition = currentPosition;
        recyclerView.smoothScrollToPosition(currentPosition);
    }

    private void handleVideo(PlayTag tag, VideoPalyController videoPlayer) {
        // A pause tag always pauses. Otherwise the action depends on the player's screen position and its m.
        Timber.d("========handleVideo=========>%s", tag);
        if (videoPlayer == null) return;
        // The listener is set on every handled player, so reset and pause events from any of them
        // lead to playNextVideo().
        videoPlayer.setOnVideoPlayListener(this.controllerListener);

        int[] location = new int[2];
        videoPlayer.getLocationOnScreen(location);
        // Centre in screen coordinates. A player whose top is at 600 with height 400 has centre
        // 800, and it plays only if 800 lies between zoneTop and zoneBottom.
        int videoPlayerCenterY = location[1] + videoPlayer.getHeight() / 2;
        // the player's centre lies within the middle zone of the screen
        if (tag != PlayTag.TAG_PAUSE_VIDEO && videoPlayerCenterY >= zoneTop && videoPlayerCenterY <= zoneBottom) {
            // Players in state 3 or 1 are not restarted. Others start after 100 ms through the
            // list's handler.
            if (videoPlayer.currentState != 3 && videoPlayer.currentState != 1) {
                recyclerView.postDelayed(videoPlayer::startVideo, 100);
            }
        } else {
            // Pausing is done by clicking the player's start button, and only for a player in
            // state 3.
            if (videoPlayer.currentState == 3) {
                videoPlayer.startButton.performClick();
            }
        }
    }

    private VideoPalyController.OnVideoPlayListener controllerListener = new VideoPalyController.OnVideoPlayListener() {
        @Override
        public void onPlay() {
        }

        @Override
        public void onReset() {
            // Reset moves on to the next item, subject to the checks in playNextVideo().
            playNextVideo();
        }

        @Override
        public void onPause() {
            // The controller reports a playback error here (a pause reports nothing), so a video
            // that fails also advances, subject to the checks in playNextVideo.
            playNextVideo();
        }
    };

    /**
     * The play zone reaches the same offset, c.a_2.a(180), above and below the screen's vertical
     * midpoint. Both bounds are fixed when the listener is created.
     */
    private final int zoneTop = (ScreenUtils2.getScreenHeight() / 2) - com.liaoinstan.springview.c.a_2.a(180);
    private final int zoneBottom = (ScreenUtils2.getScreenHeight() / 2) + com.liaoinstan.springview.c.a_2.a(180);

    private enum PlayTag {
        /**
         * 标识播放视频
         */
        TAG_AUTO_PLAY_VIDEO,
        /**
         * 标识暂停视频
         */
        TAG_PAUSE_VIDEO
    }
}
