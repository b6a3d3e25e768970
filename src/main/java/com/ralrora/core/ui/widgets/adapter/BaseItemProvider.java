/*
 * Adapts ItemDelegate to a provider-style API. attach is replaced so the row view reaches
 * onViewHolderCreated instead of the onViewCreated forms, and each bind goes through bindItem to
 * bindData.
 */
package com.ralrora.core.ui.widgets.adapter;

import android.view.View;

import com.ralrora.v6.style.holder.OnItemClickListener;

/**
 * An {@link ItemDelegate} whose row view arrives through onViewHolderCreated and whose rows are
 * bound through bindData.
 */
public abstract class BaseItemProvider<T> extends ItemDelegate<T> {
    protected OnItemClickListener<T> onItemClickListener;

    @Override
    protected ViewHolder<T> createViewHolder(View itemView) {
        return new BaseViewHolder<>(itemView);
    }

    @Override
    void attach(BaseListAdapter<T> adapter, ViewHolder<T> holder, View itemView, OnItemClickListener<T> listener) {
        // Both listener fields are filled here because this attach skips ItemDelegate's
        // onViewCreated, which would otherwise set itemClickListener.
        this.itemClickListener = listener;
        this.onItemClickListener = listener;
        // The cast holds because createViewHolder above returns a BaseViewHolder; an override
        // returning another holder type fails here.
        onViewHolderCreated(adapter, itemView, (BaseViewHolder<T>) holder);
    }

    public void onViewHolderCreated(BaseListAdapter<T> adapter, View convertView, BaseViewHolder<T> holder) {
        // Overrides should call super, or viewHolder stays null.
        this.viewHolder = holder;
    }

    @Override
    public void bindItem(T item, int position) {
        bindData(item, position);
    }

    public void bindData(T item, int position) {
    }
}
