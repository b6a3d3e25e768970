/*
 * Holds one final RecyclerView reference, set once by a subclass constructor so callers reach the
 * list without looking it up by id.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * A single list.
 */
public abstract class RecyclerBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    protected RecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
    ) {
        // The local field count is passed on to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
