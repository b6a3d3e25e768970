/*
 * Holds direct references to a screen's divider view, RecyclerView and Toolbar so callers can
 * reach them without findViewById. A subclass supplies the three views through the protected
 * constructor, and each field is final, so it stays fixed for the binding's life.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ListLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View line;

    @NonNull
    public final android.support.v7.widget.RecyclerView list;

    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    protected ListLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.view.View line
        , android.support.v7.widget.RecyclerView list
        , android.support.v7.widget.Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.line = line;
        this.list = list;
        this.toolbar = toolbar;
    }

}
