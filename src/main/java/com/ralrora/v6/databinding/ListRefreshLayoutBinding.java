/*
 * Keeps typed references to a RecyclerView and a SmoothRefreshLayout, stored once from a subclass
 * constructor, so callers reach both views without looking them up by id.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * A refreshable list.
 */
public abstract class ListRefreshLayoutBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final me.dkzwm.widget.srl.SmoothRefreshLayout refreshLayout;

    /**
     * A subclass must pass the list first and the refresh layout second; the two types differ, so
     * a swap fails to compile.
     */
    protected ListRefreshLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
        , me.dkzwm.widget.srl.SmoothRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
