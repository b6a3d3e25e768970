/*
 * ViewHolder that wraps one data binding, uses its root as the item view, and exposes the binding
 * publicly.
 */
package com.ralrora.v6.style.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class SingleBindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public T binding;

    public SingleBindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
