/*
 * ViewHolder that carries two data bindings; only the first binding's root becomes the item view,
 * and the second is just held.
 */
package com.ralrora.v6.style.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class DualBindingViewHolder<T extends ViewDataBinding, C extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public T binding;
    public C secondaryBinding;

    public DualBindingViewHolder(T binding, C secondaryBinding) {
        super(binding.getRoot());
        this.binding = binding;
        this.secondaryBinding = secondaryBinding;
    }
}
