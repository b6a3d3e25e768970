/*
 * Base adapter whose view holders wrap a data-binding layout chosen by the subclass.
 * onCreateViewHolder delegates to createBindingViewHolder, which inflates getLayoutId() with the
 * stored inflater and wraps it in a SingleBindingViewHolder. viewType is ignored, so every row
 * uses the same layout.
 */
package com.ralrora.v6.style.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralrora.v6.style.holder.SingleBindingViewHolder;

public abstract class BindingAdapter<T extends ViewDataBinding> extends RecyclerView.Adapter {

    protected LayoutInflater inflater;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBindingViewHolder(parent, viewType);
    }

    public BindingAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    abstract public int getLayoutId();

    @NonNull
    public SingleBindingViewHolder<T> createBindingViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        T binding = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false);
        return new SingleBindingViewHolder<>(binding);
    }
}
