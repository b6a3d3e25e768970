/*
 * Connects a list of message wrappers to a RecyclerView. Each item's getViewType picks the row
 * kind, ViewHolderFactory inflates a matching MessageViewHolder for that type, and binding hands
 * the item at the position to the holder's bind.
 */
package com.ralrora.im.chat.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralrora.im.chat.model.MessageWrapper;

import java.util.List;

public class MessageAdapter<T extends MessageWrapper> extends RecyclerView.Adapter  {
    private List<T> items;
    private ViewHolderFactory factory;
    private LayoutInflater inflater;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because every holder comes from createMessageViewHolder, which returns
        // only MessageViewHolder instances.
        bindMessageViewHolder((MessageViewHolder) viewHolder, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createMessageViewHolder(viewGroup, i);
    }

    /**
     * The list is kept by reference, so getItemCount and binding see later changes the caller
     * makes to it.
     */
    public MessageAdapter(List<T> items, ViewHolderFactory factory, LayoutInflater inflater) {
        this.items = items;
        this.factory = factory;
        this.inflater = inflater;
    }

    @NonNull
    public MessageViewHolder createMessageViewHolder(@NonNull ViewGroup parent, int viewType) {
        return factory.createViewHolder(viewType, inflater, parent);
    }

    public void bindMessageViewHolder(@NonNull MessageViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This value reaches onCreateViewHolder as its view type, so it must be a type the factory
        // knows. Unknown values fall back to the receiver text layout.
        return items.get(position).getViewType();
    }
}
