/*
 * Wraps BaseListAdapter for a feed that can page with a chosen threshold and add an item
 * decoration. Its builder sets no footer helper, so load states only sync rows and no footer row
 * or retry click exists. The caller ends each load with finishLoadMore, loadMoreEnd or
 * loadMoreFail.
 */
package com.ralrora.core.ui.widgets.adapter;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

import com.ralrora.v6.style.holder.OnItemClickListener;

import java.util.List;

/**
 * The feed list adapter: rows of type T holding beans of type B.
 */
public class MultiTypeAdapter<B, T extends ResponseHolder<B>> extends BaseListAdapter<T> {

    MultiTypeAdapter(Settings<T> settings, DiffUtil.ItemCallback<T> diffCallback) {
        // IDLE from the start lets scrolling request a page once a load-more listener is set.
        super(settings, diffCallback, com.LoadMoreHelper.STATE_IDLE);
    }

    public void submitList(List<T> list) {
        // Diffs against the shown rows when a diff callback was given and rows are already shown.
        submit(list);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        setItemClickListener(listener);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        setLoadMoreListener(listener);
    }

    public void finishLoadMore() {
        setLoadState(com.LoadMoreHelper.STATE_IDLE);
    }

    public void loadMoreEnd() {
        setLoadState(com.LoadMoreHelper.STATE_END);
    }

    public void loadMoreFail() {
        // With no footer to click, FAIL blocks load-more until finishLoadMore sets IDLE again.
        setLoadState(com.LoadMoreHelper.STATE_FAIL);
    }

    public static class Builder<B, T extends ResponseHolder<B>> {
        private final Settings<T> settings = new Settings<>();

        public Builder<B, T> attachTo(RecyclerView recyclerView) {
            // Without a RecyclerView, no scroll listener is added, so load-more never triggers.
            settings.recyclerView = recyclerView;
            return this;
        }

        public Builder<B, T> layoutManager(RecyclerView.LayoutManager layoutManager) {
            settings.layoutManager = layoutManager;
            return this;
        }

        public Builder<B, T> loadMoreThreshold(int threshold) {
            // The number of rows before the last at which loading starts; it defaults to 0.
            settings.threshold = threshold;
            return this;
        }

        public Builder<B, T> itemDecoration(RecyclerView.ItemDecoration decoration) {
            // The decoration is added to the RecyclerView in the constructor, so each build adds
            // it once more.
            settings.itemDecoration = decoration;
            return this;
        }

        public Builder<B, T> delayMillis(long delay) {
            settings.delay = delay;
            return this;
        }

        public Builder<B, T> register(int viewType, Class<? extends ItemDelegate> delegate) {
            settings.delegates.put(viewType, delegate);
            return this;
        }

        public MultiTypeAdapter<B, T> build(DiffUtil.ItemCallback<T> diffCallback) {
            // The adapter keeps this builder's settings, so views registered after build also
            // reach it.
            return new MultiTypeAdapter<>(settings, diffCallback);
        }
    }
}
