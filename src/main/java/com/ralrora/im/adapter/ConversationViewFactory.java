package com.ralrora.im.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Makes and binds the rows of the IM lists (conversations, friends). A subclass overrides one of
 * the pairs: createViewHolder/bindViewHolder, onCreateItemHolder/onBindItem or
 * createHolder/bindHolder; each pair by default hands on to the next.
 */
public abstract class ConversationViewFactory {

    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    public void bindViewHolder(Object item, RecyclerView.ViewHolder holder, int position) {
        onBindItem(item, holder, position);
    }

    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void onBindItem(Object item, RecyclerView.ViewHolder holder, int position) {
        bindHolder(item, holder, position);
    }

    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void bindHolder(Object item, RecyclerView.ViewHolder holder, int position) {
    }
}
