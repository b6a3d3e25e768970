/*
 * Drives autoplay in a RecyclerView video feed. While the list is dragged or settling, it picks
 * the visible child whose player is more than half shown, and it pauses the item played before
 * when that choice moves. When scrolling stops, or the list moves without user scrolling, it
 * starts the video at currentPosition. An item click, delivered through the adapter's item
 * listener, pauses the old item, marks a play as pending and smooth-scrolls to the clicked item,
 * so the idle callback starts it. currentPosition and lastPlayedPosition are the state shared by
 * these paths, and the players' pause and reset callbacks can advance currentPosition and scroll
 * onward.
 */
package com.ralrora.v6.component.video;

import android.graphics.Point;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jzvd.JzvdMgr;

import com.ralrora.v6.R;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.databinding.VideoPlayBinding;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.v6.util.WifiSettings;
import com.ralrora.v6.view.video.VideoItemPlayController;

class AutoPlayScrollListener extends RecyclerView.OnScrollListener {
  /**
   * Set by a click so the next item that passes the visibility test plays even when WifiSettings
   * disallows the network; cleared only after such a forced play.
   */
  private boolean pendingPlay;
  /**
   * True while dragging or settling; selects which path onScrolled takes.
   */
  private boolean userScrolling;
  private RecyclerView recyclerView;
  private LinearLayoutManager layoutManager;
  /**
   * Index among the attached children, not an adapter position; it is added to the first visible
   * adapter position to get currentPosition.
   */
  private int firstVisiblePosition = 0;
  private int currentPosition = 0;
  /**
   * Item that pause requests target when the selection moves.
   */
  private int lastPlayedPosition = 0;
  private boolean autoPlayEnabled = false;
  private boolean hasPendingScroll = false;

  /**
   * The adapter attaches the item click listener only in createHolder, so this constructor must
   * run before any holders are created.
   */
  AutoPlayScrollListener(VideoFeedAdapter2 adapter, RecyclerView recyclerView) {
    this.recyclerView = recyclerView;

    adapter.setItemViewClickListener((view, position, bean) -> {
      onItemClicked(recyclerView, view, position, bean);
    });
  }

  private void onItemClicked(RecyclerView recyclerView, View view, int position, FeedInfoBean bean) {
    pendingPlay = true;

    // Pauses using lastPlayedPosition before it is overwritten below.
    handleItemAt(lastPlayedPosition, recyclerView, PlayTag.TAG_PAUSE_VIDEO);// 先暂停之前的

    currentPosition = position;
    // Posted, so the smooth scroll starts after this click callback returns; when the scroll
    // settles, the idle state plays currentPosition with pendingPlay set.
    this.recyclerView.post(() -> scrollToPosition(position));

    // Updated at once, so a later selection change pauses the clicked item rather than the one
    // before it.
    lastPlayedPosition = currentPosition;
  }

  private void scrollToPosition(int position) {
    recyclerView.smoothScrollToPosition(position);
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    switch (newState) {
      case RecyclerView.SCROLL_STATE_IDLE:
        userScrolling = false;
        // Plays currentPosition only if more than half of its player is visible; see
        // handleCurrentItem.
        handleCurrentItem(recyclerView, PlayTag.TAG_AUTO_PLAY_VIDEO);// 自动播放
        break;
      case RecyclerView.SCROLL_STATE_DRAGGING:
        userScrolling = true;
        break;
      // Settling counts as user scrolling, so smooth scrolls started by a click or by
      // scrollToNextItem also recompute currentPosition while they move.
      case RecyclerView.SCROLL_STATE_SETTLING:
        userScrolling = true;
        break;
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager instanceof LinearLayoutManager) {
      this.layoutManager = ((LinearLayoutManager) layoutManager);
      int firstItemPosition = this.layoutManager.findFirstVisibleItemPosition();
      int lastItemPosition = this.layoutManager.findLastVisibleItemPosition();
      int childCount = this.layoutManager.getChildCount();
      if (userScrolling) {
        updatePlayingItem(recyclerView, firstItemPosition, lastItemPosition, childCount);
      } else {
        // Scroll events without dragging or settling, such as those caused by layout changes, try
        // to play the current item right away.
        handleCurrentItem(recyclerView, PlayTag.TAG_AUTO_PLAY_VIDEO);
      }
    }
  }

  /**
   * 更新正在播放的
   */
  private void updatePlayingItem(RecyclerView recyclerView, int firstItemPosition, int lastItemPosition, int childCount) {
    int firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
    // The loop below only overwrites the index on a hit above 50%, so without this reset an index
    // from an earlier pass could remain when the top item is fully shown.
    if (firstCompletelyVisible == 0) {
      firstVisiblePosition = 0;
    }

    // The last child over the threshold wins. Example: item 1000x500 = 500000 px², visible player
    // 1000x300 = 300000 px², ratio 0.6 > 0.5, so that child index is kept.
    for (int i = 0; i < childCount; i++) {
      if (recyclerView != null) {
        View videoItem = recyclerView.getChildAt(i).findViewById(R.id.video_item);
        View videoPlayerView=recyclerView.getChildAt(i).findViewById(R.id.video_player_view);
        if (videoItem != null) {
          Rect videoItemRect = new Rect();
          videoItem.getDrawingRect(videoItemRect);
          int videoItemSize = videoItemRect.width() * videoItemRect.height();

          Rect rect = new Rect();
          float areaPercent = 0;
          if (videoPlayerView.getGlobalVisibleRect(rect, new Point()) && videoItemSize > 0) {
            areaPercent = (float) (rect.height() * rect.width()) / (float) videoItemSize;
          }
          if (areaPercent > 0.5) {
            firstVisiblePosition = i;
          }
        }
      }
    }

    // Example: first visible position 4 and child index 1 give currentPosition 5. Only a pause is
    // issued here; starting waits for the idle state.
    currentPosition = firstItemPosition + firstVisiblePosition;
    if (lastPlayedPosition != currentPosition) {
      handleItemAt(lastPlayedPosition, recyclerView, PlayTag.TAG_PAUSE_VIDEO);// 暂停之前的
      lastPlayedPosition = currentPosition;
    }
  }

  /**
   * 处理指定位置的视频
   */
  private void handleItemAt(int position, RecyclerView recyclerView, PlayTag tag) {
    // Null when the position has no laid-out holder, in which case nothing happens.
    SingleBindingViewHolder<VideoPlayBinding> holder = ((SingleBindingViewHolder<VideoPlayBinding>) recyclerView.findViewHolderForAdapterPosition(position));

    if (holder != null) {
      handleVideo(tag, holder.binding.videoPlayer);
    }
  }

  /**
   * 处理当前显示的视频
   */
  private void handleCurrentItem(RecyclerView recyclerView, PlayTag tag) {
    if (recyclerView != null) {
      // Visibility is the visible area of videoPlayer divided by the drawn area of playerLayout.
      SingleBindingViewHolder<VideoPlayBinding> holder = ((SingleBindingViewHolder<VideoPlayBinding>) recyclerView.findViewHolderForAdapterPosition(currentPosition));
      if (holder != null) {
        View velayout = holder.binding.playerLayout;
        Rect videoItemRect = new Rect();
        velayout.getDrawingRect(videoItemRect);
        int videoItemSize = videoItemRect.width() * videoItemRect.height();

        Rect rect = new Rect();
        float areaPercent = 0;
        if (holder.binding.videoPlayer.getGlobalVisibleRect(rect, new Point()) && videoItemSize > 0) {
          areaPercent = (float) (rect.height() * rect.width()) / (float) videoItemSize;
        }
        if (areaPercent > 0.5) {
          timber.log.Timber.e("autoPlayVideo itemPosition=%s---%s", currentPosition, holder.getAdapterPosition());

          // Plays when the network is allowed or a click is pending; the pending flag is cleared
          // only when the network is not allowed, so it stays set otherwise.
          if (WifiSettings.getInstance().isNetworkAllowed() || pendingPlay) {
            handleVideo(tag, holder.binding.videoPlayer);
            if (!WifiSettings.getInstance().isNetworkAllowed()) {
              pendingPlay = false;
            }
          }
        }
      }
    }
  }


  /**
   * Advances only if the network is allowed, a current Jzvd exists with currentScreen other than
   * 2, and a holder exists at currentPosition. It then moves to the next position, records it as
   * last played and smooth-scrolls there.
   */
  private void scrollToNextItem() {
    if (!WifiSettings.getInstance().isNetworkAllowed()) return;
    SingleBindingViewHolder<VideoPlayBinding> holder =
        (SingleBindingViewHolder<VideoPlayBinding>)
            recyclerView.findViewHolderForAdapterPosition(currentPosition);
    if (JzvdMgr.getCurrentJzvd() != null
        && JzvdMgr.getCurrentJzvd().currentScreen != 2) {
      if (holder == null) {
        return;
      }
      currentPosition++;
      lastPlayedPosition = currentPosition;
      recyclerView.smoothScrollToPosition(currentPosition);
    }
  }

  /**
   * Attached to every player that handleVideo touches, so each reset or pause of any of them tries
   * to move to the next item.
   */
  private VideoItemPlayController.OnVideoPlayListener playListener = new VideoItemPlayController.OnVideoPlayListener() {
    @Override
    public void onReset() {
      scrollToNextItem();
    }

    @Override
    public void onPause() {
      scrollToNextItem();
    }

    @Override
    public void onPlay() {

    }
  };

  private void handleVideo(PlayTag tag, VideoItemPlayController itemPlayer) {
    timber.log.Timber.e("========handleVideo=========>%s", tag);
    if (itemPlayer == null) {
      return;
    }
    itemPlayer.setOnVideoPlayListener(playListener);

    switch (tag) {
      case TAG_AUTO_PLAY_VIDEO:
        // Start is skipped when the player's state value is already 3, so such a player is not
        // restarted.
        if (itemPlayer.currentState != 3) {
          itemPlayer.startVideo();
        }
        break;
      case TAG_PAUSE_VIDEO:
        // Acts only when the state value is 3: it clicks the start button, then releases the
        // player.
        if (itemPlayer.currentState == 3) {
          itemPlayer.startButton.performClick();
          itemPlayer.release();
        }
        break;
      default:
        break;
    }
  }

  private enum PlayTag {
    TAG_AUTO_PLAY_VIDEO,
    TAG_PAUSE_VIDEO
  }
}
