package com.ralrora.core.ui.widgets.adapter;

import com.ralrora.v6.style.holder.OnItemClickListener;

/**
 * What the adapter hands a delegate when its row view is created.
 */
public class ItemContext<T> {
    private final OnItemClickListener<T> itemClickListener;

    ItemContext(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public OnItemClickListener<T> getItemClickListener() {
        return itemClickListener;
    }
}
