/*
 * Shows feed items as a horizontal pager. A reversed horizontal LinearLayoutManager with a
 * PagerSnapHelper makes each swipe settle on a single item. All setup happens in
 * onFinishInflate(), which creates the VideoFeedAdapter2 with a DiffUtil callback, attaches an
 * AutoPlayScrollListener and watches children being attached and detached to hook up or release
 * their Jzvd players. The public methods hand data and listeners straight to the adapter, so they
 * need inflation to have finished first.
 */
package com.ralrora.v6.component.video;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.ralrora.v6.R;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.component.vm.AppCommentViewModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class VideoListPageView extends RecyclerView {

    private VideoFeedAdapter2 adapter;

    public VideoListPageView(Context context) {
        super(context);
    }

    public VideoListPageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoListPageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setupLayout() {
        // With reverseLayout true, position 0 sits at the end edge, so in a left-to-right layout
        // items run from right to left.
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        getItemAnimator().setChangeDuration(0);
        setItemAnimator(new DefaultItemAnimator());
        SnapHelper snapHelper = new PagerSnapHelper();
        // The snap helper stops each fling on one item, so exactly one page rests in view.
        snapHelper.attachToRecyclerView(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The constructors do no setup, so a view built in code without inflation has no layout
        // manager or adapter.
        setupLayout();
        // FULLSCREEN_ORIENTATION is a static field on Jzvd, so this value applies to every Jzvd in
        // the process.
        Jzvd.FULLSCREEN_ORIENTATION = 1;
        Jzvd.setVideoImageDisplayType(1);
        // Items match when their ids are equal ignoring case, so "abc" and "ABC" count as the same
        // feed. Contents are compared with FeedInfoBean.equals. Both casts assume every list
        // element is a FeedInfoBean.
        adapter = new VideoFeedAdapter2(new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return isSameFeed((FeedInfoBean) oldItem, (FeedInfoBean) newItem);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return isSameContent((FeedInfoBean) oldItem, (FeedInfoBean) newItem);
            }

            public boolean isSameFeed(FeedInfoBean oldFeed, FeedInfoBean newFeed) {
                return oldFeed.id.equalsIgnoreCase(newFeed.id);
            }

            public boolean isSameContent(FeedInfoBean oldFeed, FeedInfoBean newFeed) {
                return oldFeed.equals(newFeed);
            }

        }, LayoutInflater.from(getContext()));
        setAdapter(adapter);
        addOnScrollListener(new AutoPlayScrollListener(adapter, this));
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Passes the player view's id so Jzvd can find the player inside each child as it
                // attaches.
                Jzvd.onChildViewAttachedToWindow(view, R.id.video_player_view);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.video_player_view);
                // Jzvd.releaseAllVideos() is reached only when every check on this item's player and on JzvdMgr.getCurrentJzvd()
                // passes. Items without a video_player_view never touch it.
                if (jzvd != null && jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(cn.jzvd.JZMediaManager.getCurrentUrl()) &&
                        JzvdMgr.getCurrentJzvd() != null && JzvdMgr.getCurrentJzvd().currentScreen != 2) {
                    // Within the passing checks, only a player in state 5 triggers the release.
                    if (jzvd.currentState == 5) {
                        Jzvd.releaseAllVideos();
                    }
                }

            }
        });
    }

    public void setplayPositionVideo(int playIndex) {
        adapter.setAutoPlayPosition(playIndex);
    }

    public void updateItem(boolean like, FeedInfoBean item, int position) {
        adapter.toggleLike(like, item, position);
    }

    public void setFeeds(List<FeedInfoBean> content, boolean append,
                         LifecycleProvider<android.arch.lifecycle.Lifecycle.Event> lifecycleProvider) {
        adapter.setLifecycleProvider(lifecycleProvider);
        // The provider is set before the list is submitted. submitList diffs content against the
        // shown list using the callback from onFinishInflate().
        adapter.submitList(content);
    }

    public void setOnItemViewClickListener(VideoFeedAdapter2.OnVideoChildClickListener clickListener) {
        adapter.setClickListener(clickListener);
    }

    public void setCommentShare(AppCommentViewModel.VMCommentShareData commentShareData) {
        // targetType is read from the same data object and passed alongside it.
        adapter.updateCommentShare(commentShareData, commentShareData.targetType);
    }
}
