/*
 * ViewHolder that keeps its data binding and uses the binding's root as the item view; bind(D)
 * does nothing unless overridden.
 */
package com.ralrora.v6.style.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * ViewHolder规范
 *
 *
 * 增加bind()方法
 */
public class BindingViewHolder<T extends ViewDataBinding, D> extends RecyclerView.ViewHolder {

    public T binding;

    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(D item) {
    }
}
