/*
 * RecyclerView for the feed list. It builds its MultiTypeAdapter after inflation and maps each
 * view type to its row class. It keeps its own feedItems list, which the page-setting, removal and
 * count-update methods change, notifying the adapter for single changes. searchFeedById removes
 * matching feeds through an RxJava pass that is disposed when the view detaches.
 */
package com.ralrora.v6.component.feeds;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ralrora.core.ui.widgets.adapter.MultiTypeAdapter;
import com.ralrora.v6.style.holder.OnItemClickListener;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.item.FeedItem;
import com.ralrora.v6.component.vm.AppCommentViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class FeedsListView extends RecyclerView {
    private LinearLayoutManager layoutManager;
    private MultiTypeAdapter<FeedInfoBean, FeedItem> adapter;
    private Disposable loadDisposable;
    private List<FeedItem> feedItems = new ArrayList<>();

    public FeedsListView(Context context) {
        this(context, null);
    }

    public FeedsListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedsListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * Setting every item animator duration to zero makes inserts, removals and count updates apply
     * instantly, without animation.
     */
    private void initLayout() {
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        if(getItemAnimator() != null) {
            getItemAnimator().setMoveDuration(0);
            getItemAnimator().setAddDuration(0);
            getItemAnimator().setRemoveDuration(0);
            getItemAnimator().setChangeDuration(0);
        }
        setLayoutManager(layoutManager);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Built in onFinishInflate rather than the constructor, so the adapter is created only
        // once the view has been inflated from XML. Each register call ties a FeedItem view type
        // number to its row class, including the recommended-users type set in
        // FeedsAndroidViewModel.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder<>();
        builder.attachTo(this)
                .layoutManager(layoutManager)
                .loadMoreThreshold(3)
                .itemDecoration(new com.DividerItemDecoration())
                .delayMillis(50L)
                .register(2147483637, RecommendUserHeader.class)
                .register(1, FeedImageItem.class)
                .register(5,FeedInformationItem.class)
                .register(4, FeedVideoItem.class);
        adapter = builder.build(FeedItem.diffCallback);
        setAdapter(adapter);
    }

    public List<FeedItem> getSubmitList() {
        return feedItems;
    }

    /**
     * With cache set, feedItems becomes the given list itself and is submitted as a whole.
     * Otherwise load-more is marked finished and the feeds are appended to feedItems, with no new
     * submitList call.
     */
    public void setFeeds(List<FeedItem> feeds, boolean cache) {
        if(cache) {
            feedItems = feeds;
            adapter.submitList(feeds);
        } else {
            adapter.finishLoadMore();
            feedItems.addAll(feeds);
        }
    }

    public void clearFeeds() {
        feedItems.clear();
        adapter.submitList((List<FeedItem>) null);
    }

    public MultiTypeAdapter getListBaseAdapter() {
        return adapter;
    }

    public void updateCommentShare(AppCommentViewModel.VMCommentShareData shareData) {
        // shareData.targetType is used as the position in feedItems and for the adapter
        // notification, so it must be a valid index whenever the list is non-empty.
        if(feedItems.size() > 0) {
            FeedInfoBean infoBean = feedItems.get(shareData.targetType).data;
            infoBean.circlePraiseType = shareData.anonymous ? 1 : 2;
            infoBean.praiseNumber = shareData.createdAt;
            infoBean.commentNumber = shareData.likeCount;
            adapter.notifyItemChanged(shareData.targetType);
        }
    }

    public void removeFeedAt(int from) {
        feedItems.remove(from);
        adapter.notifyItemRemoved(from);
    }

    public void searchFeedById(String id) {
        // Iterates over a copy of feedItems, so removeFeedAt can change the real list while
        // matches are still being emitted.
        loadDisposable = Observable.fromIterable(new ArrayList<>(feedItems))
                .filter((Predicate<FeedItem>) feed -> matchesFeedId(id, feed))
                .subscribe((Consumer<FeedItem>) this::removeFeed, (Consumer<Throwable>) FeedsListView::onSearchError);
    }

    private static boolean matchesFeedId(String id, FeedItem feed) {
        // Feeds without data never match, and ids are compared ignoring case.
        return feed.data != null && id.equalsIgnoreCase(feed.data.id);
    }

    private void removeFeed(FeedItem feed) {
        removeFeedAt(feedItems.indexOf(feed));
    }

    public void setOnItemViewClickListener(OnItemClickListener<FeedItem> listener) {
        adapter.setOnItemClickListener(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
    }

    private static void onSearchError(Throwable t) {}
}
