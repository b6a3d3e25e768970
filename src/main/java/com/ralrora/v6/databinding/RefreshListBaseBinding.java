/*
 * Keeps final references to a layout's toolbar, divider line, SmoothRefreshLayout and
 * HeaderAndFooterRecyclerView so callers can reach them as fields. A concrete subclass locates
 * them and passes them through the protected constructor, which assigns each field once.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {
    @NonNull
    public final View dividerLine;
    @NonNull
    public final HeaderAndFooterRecyclerView recyclerView;
    @NonNull
    public final SmoothRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The argument order is divider, recycler view, refresh layout, toolbar, and a subclass must
     * match it.
     */
    protected RefreshListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , View dividerLine
            , HeaderAndFooterRecyclerView recyclerView
            , SmoothRefreshLayout refreshLayout
            , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dividerLine = dividerLine;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}
