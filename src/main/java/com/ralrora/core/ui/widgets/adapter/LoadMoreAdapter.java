/*
 * Wraps BaseListAdapter for paged lists that start idle and load the next page when the last row
 * becomes visible, since no threshold can be set. The caller ends each load with finishLoadMore,
 * loadMoreEnd or loadMoreFail. With no reload listener, a footer retry calls the load-more
 * listener again.
 */
package com.ralrora.core.ui.widgets.adapter;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

import com.LoadMoreHelper;

import java.util.List;

/**
 * The play list adapter: pages through load-more, with the footer its builder is given.
 */
public class LoadMoreAdapter<B, T extends ResponseHolder<B>> extends BaseListAdapter<T> {

    LoadMoreAdapter(Settings<T> settings, DiffUtil.ItemCallback<T> diffCallback) {
        // IDLE from the start lets the first scroll near the end request a page.
        super(settings, diffCallback, LoadMoreHelper.STATE_IDLE);
    }

    public void setItems(List<T> list) {
        // A new list also resets the END state to IDLE, so paging resumes.
        submit(list);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        setLoadMoreListener(listener);
    }

    public void finishLoadMore() {
        setLoadState(LoadMoreHelper.STATE_IDLE);
    }

    public void loadMoreEnd() {
        // END stops all further load-more checks until the next setItems.
        setLoadState(LoadMoreHelper.STATE_END);
    }

    public void loadMoreFail() {
        // A footer click in FAIL calls onLoadMore again through retry.
        setLoadState(LoadMoreHelper.STATE_FAIL);
    }

    public static class Builder<B, T extends ResponseHolder<B>> {
        private final Settings<T> settings = new Settings<>();

        public Builder<B, T> recyclerView(RecyclerView recyclerView) {
            settings.recyclerView = recyclerView;
            return this;
        }

        public Builder<B, T> layoutManager(RecyclerView.LayoutManager layoutManager) {
            settings.layoutManager = layoutManager;
            return this;
        }

        public Builder<B, T> emptyBinder(LoadMoreHelper binder) {
            // This helper supplies the footer view; without it, and without a RecyclerView, no
            // footer row exists.
            settings.loadMoreHelper = binder;
            return this;
        }

        public Builder<B, T> delay(long delay) {
            settings.delay = delay;
            return this;
        }

        /**
         * Registering a view type a second time replaces the earlier delegate class.
         */
        public Builder<B, T> register(int viewType, Class<? extends ItemDelegate> delegate) {
            settings.delegates.put(viewType, delegate);
            return this;
        }

        public LoadMoreAdapter<B, T> build(DiffUtil.ItemCallback<T> diffCallback) {
            return new LoadMoreAdapter<>(settings, diffCallback);
        }
    }
}
