package com.ralrora.core.ui.widgets.adapter;

import android.view.View;

import com.ralrora.v6.style.holder.OnItemClickListener;

import java.util.List;

/**
 * Creates and binds the rows of one view type. The adapter makes one delegate per row view (by
 * its no-argument constructor), calls onViewCreated once, then onBind for every bind.
 */
public abstract class ItemDelegate<T> {
    protected OnItemClickListener<T> itemClickListener;
    protected ViewHolder<T> viewHolder;

    public abstract int getLayoutId();

    protected ViewHolder<T> createViewHolder(View itemView) {
        return new ItemHolder<>(itemView);
    }

    /** Called by the adapter once the row view exists; runs both forms of onViewCreated. */
    void attach(BaseListAdapter<T> adapter, ViewHolder<T> holder, View itemView, OnItemClickListener<T> listener) {
        onViewCreated(holder, itemView, listener);
        if (holder instanceof ItemHolder) {
            onViewCreated((ItemHolder<T>) holder, itemView, new ItemContext<>(listener));
        }
    }

    public void onViewCreated(ViewHolder<T> holder, View itemView, OnItemClickListener<T> listener) {
        this.viewHolder = holder;
        this.itemClickListener = listener;
    }

    public void onViewCreated(ItemHolder<T> holder, View itemView, ItemContext<T> context) {
        this.viewHolder = holder;
        this.itemClickListener = context.getItemClickListener();
    }

    public void onBind(T item, int position) {
        bindItem(item, position);
    }

    public void bindItem(T item, int position) {
    }

    /** A partial rebind with the payloads of notifyItemChanged; binds the whole row by default. */
    public void bindItemWithPayloads(T item, int position, List<Object> payloads) {
        onBind(item, position);
    }
}
