package com.ralrora.v6.style.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * An adapter whose items come from a ListDiffer; subclasses supply the holders and the binding.
 */
public abstract class AsyncListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ListDiffer<T> differ;

    protected AsyncListAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        // The differ's update callbacks notify this adapter.
        differ = new ListDiffer<>(new AdapterListUpdateCallback(this),
                new DifferConfig.Builder<>(diffCallback).build());
    }

    /**
     * Submits a new list to be diffed and displayed.
     * <p>
     * If a list is already being displayed, a diff will be computed on a background thread, which
     * will dispatch Adapter.notifyItem events on the main thread.
     *
     * @param newList The new list to be displayed.
     */
    public void submitList(List<T> newList) {
        differ.submitList(newList);
    }

    protected T getItem(int position) {
        // Indexes the current list and throws outside its range. The list is empty before the
        // first submit and after submitting null.
        return differ.getCurrentList().get(position);
    }

    /**
     * Get the list that is currently being displayed.
     *
     * @return The list currently being displayed.
     */
    public List<T> getCurrentList() {
        return differ.getCurrentList();
    }

    @Override
    public int getItemCount() {
        // Zero before the first list arrives and after null is submitted.
        return differ.getCurrentList().size();
    }
}
