/*
 * Wraps a data-binding object in a RecyclerView holder whose item view is the binding's root, and
 * keeps the binding for bind code.
 */
package com.ralrora.yaymodule.base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public T binding;

    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
