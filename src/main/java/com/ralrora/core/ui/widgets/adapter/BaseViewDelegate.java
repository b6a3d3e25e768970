/*
 * Adapts ItemDelegate to a bindView-style API: attach hands the new holder, row view and click
 * listener to bindView, which stores them, and the onViewCreated forms are not called.
 */
package com.ralrora.core.ui.widgets.adapter;

import android.view.View;

import com.ralrora.v6.style.holder.OnItemClickListener;

/**
 * An {@link ItemDelegate} whose row view arrives through bindView.
 */
public abstract class BaseViewDelegate<T> extends ItemDelegate<T> {
    protected OnItemClickListener<T> onItemClickViewListener;

    @Override
    protected ViewHolder<T> createViewHolder(View itemView) {
        return new DelegateViewHolder<>(itemView);
    }

    @Override
    void attach(BaseListAdapter<T> adapter, ViewHolder<T> holder, View itemView, OnItemClickListener<T> listener) {
        // The cast holds because createViewHolder above returns a DelegateViewHolder.
        bindView((DelegateViewHolder<T>) holder, itemView, listener);
    }

    public void bindView(DelegateViewHolder<T> holder, View view, OnItemClickListener<T> onItemClickView) {
        this.viewHolder = holder;
        this.itemClickListener = onItemClickView;
        this.onItemClickViewListener = onItemClickView;
    }
}
