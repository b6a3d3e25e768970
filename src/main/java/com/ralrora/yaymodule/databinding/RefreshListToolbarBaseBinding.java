/*
 * Abstract binding that exposes a toolbar, a SmoothRefreshLayout and a HeaderAndFooterRecyclerView
 * as public final fields. A concrete subclass locates each view in its inflated tree and passes
 * all three to the constructor once. The root and the count of observed local fields go straight
 * to ViewDataBinding.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public abstract class RefreshListToolbarBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final HeaderAndFooterRecyclerView recyclerView;
    @NonNull
    public final SmoothRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    protected RefreshListToolbarBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView recyclerView
            , me.dkzwm.widget.srl.SmoothRefreshLayout refreshLayout
            , android.support.v7.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }



}
