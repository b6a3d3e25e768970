/*
 * Wraps BaseListAdapter for a list that starts in the loading state and offers no load-more
 * listener setter. finishLoading and showError only change the footer state. After showError, a
 * click on the footer calls the reload listener. The builder collects a RecyclerView, a layout
 * manager, a footer helper, a delay and providers, with no threshold or item decoration.
 */
package com.ralrora.core.ui.widgets.adapter;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

import com.LoadMoreHelper;
import com.ralrora.v6.style.holder.OnItemClickListener;

import java.util.List;

/**
 * The comment list adapter: starts in the loading state, which {@link #finishLoading} ends and
 * {@link #showError} turns into a retry row that calls the reload listener.
 */
public class ListBaseAdapter<B, T extends ResponseHolder<B>> extends BaseListAdapter<T> {

    ListBaseAdapter(Settings<T> settings, DiffUtil.ItemCallback<T> diffCallback) {
        // Starting in LOADING keeps the scroll check from firing until finishLoading sets IDLE.
        super(settings, diffCallback, LoadMoreHelper.STATE_LOADING);
    }

    public void setData(List<T> list) {
        submit(list);
    }

    public void setOnItemChildClickListener(OnItemClickListener<T> listener) {
        setItemClickListener(listener);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        setReloadListener(listener);
    }

    public void finishLoading() {
        // The state change and the row sync are posted to the RecyclerView when one was given.
        setLoadState(LoadMoreHelper.STATE_IDLE);
    }

    public void showError() {
        // FAIL makes the footer clickable for retry; retry prefers the reload listener over a
        // load-more listener.
        setLoadState(LoadMoreHelper.STATE_FAIL);
    }

    public static class Builder<B, T extends ResponseHolder<B>> {
        private final Settings<T> settings = new Settings<>();

        public Builder<B, T> setRecyclerView(RecyclerView recyclerView) {
            settings.recyclerView = recyclerView;
            return this;
        }

        public Builder<B, T> setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            settings.layoutManager = layoutManager;
            return this;
        }

        public Builder<B, T> setStartPage(int startPage) {
            settings.startPage = startPage;
            return this;
        }

        public Builder<B, T> setLoadMoreHelper(LoadMoreHelper helper) {
            settings.loadMoreHelper = helper;
            return this;
        }

        public Builder<B, T> setDelay(long delay) {
            settings.delay = delay;
            return this;
        }

        /**
         * Only BaseItemProvider classes can be registered here, so rows bind through bindData.
         */
        public Builder<B, T> registerProvider(int viewType, Class<? extends BaseItemProvider<T>> provider) {
            settings.delegates.put(viewType, provider);
            return this;
        }

        public ListBaseAdapter<B, T> build(DiffUtil.ItemCallback<T> diffCallback) {
            // The adapter keeps this builder's settings, so providers registered after build also
            // reach it, and two builds share one map.
            return new ListBaseAdapter<>(settings, diffCallback);
        }
    }
}
