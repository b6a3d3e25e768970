/*
 * Hosts a scrolling list of video feed items with auto-play. Construction installs a
 * ScrollSpeedLinearLayoutManger and an item animator. onFinishInflate() then creates the HomeApi
 * service and the VideoFeedAdapter, attaches a VideoAutoPlayScrollListener to it, and releases the
 * shared Jzvd playback when the item holding the current URL is detached. The public methods pass
 * feed data and like, follow and comment-share updates to the adapter, which exists only after
 * inflation.
 */
package com.ralrora.v6.component.video;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.component.circle.FeedsListView;
import com.ralrora.v6.component.vm.AppCommentViewModel;
import com.ralrora.v6.style.layoutmanager.ScrollSpeedLinearLayoutManger;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class VideoListView extends RecyclerView {

    private VideoFeedAdapter adapter;

    public VideoListView(Context context) {
        this(context, null);
    }

    public VideoListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so the layout manager is set for inflated and
        // code-built views alike, while the adapter still needs onFinishInflate().
        setupRecycler();
    }

    private void setupRecycler() {
        setLayoutManager(new ScrollSpeedLinearLayoutManger(getContext()));
        setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Compound assignment converts the product back to int by truncation. A fling of 8001 px/s
        // becomes 4000, and horizontal velocity is unchanged.
        velocityY *= 0.5f;//速度为原来的0.5
        return super.fling(velocityX, velocityY);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        HomeApi apiService = NetworkManager.getInstance().createService(HomeApi.class);
        // This is a static Jzvd setting that VideoListPageView sets to 1, so whichever view
        // inflates last decides it for both.
        Jzvd.setVideoImageDisplayType(0);
        adapter = new VideoFeedAdapter(LayoutInflater.from(getContext()), apiService);
        setAdapter(adapter);
        // The listener registers itself as the adapter's action listener in its constructor, so
        // the adapter must already exist.
        addOnScrollListener(new VideoAutoPlayScrollListener(adapter, this));

        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.video_player_view);
                // Unlike the paged view, this releases through Jzvd.releaseAllVideos() without also checking the
                // player's m.
                if (jzvd != null && jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(cn.jzvd.JZMediaManager.getCurrentUrl()) &&
                        JzvdMgr.getCurrentJzvd() != null && JzvdMgr.getCurrentJzvd().currentScreen != 2) {
                    // Runs only when the detached item holds the URL that JZMediaManager is
                    // playing and the current Jzvd's currentScreen is not 2.
                    Jzvd.releaseAllVideos();
                }
            }
        });
    }

    public void updateItem(boolean like, FeedInfoBean item, int position) {
        adapter.toggleLike(like, item, position);
    }

    public void setFeeds(List<FeedInfoBean> content, boolean append,
                         LifecycleProvider<android.arch.lifecycle.Lifecycle.Event> lifecycleProvider) {
        // append goes to the adapter together with the content.
        adapter.setFeeds(content, append);
        adapter.setLifecycleProvider(lifecycleProvider);
    }

    public void setOnItemViewClickListener(FeedsListView.OnItemViewClickListener clickListener) {
        adapter.setClickListener(clickListener);
    }

    public void setCommentShare(AppCommentViewModel.VMCommentShareData commentShareData) {
        adapter.updateCommentState(commentShareData, commentShareData.targetType);
    }

    public void refreshItem(FeedInfoBean feedInfoBean, int position) {
        adapter.toggleFollow(feedInfoBean, position);
    }
}
