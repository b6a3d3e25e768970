/*
 * Holds typed, public final references to a screen's toolbar, a SmoothRefreshLayout and a
 * HeaderAndFooterRecyclerView, so callers reach these views without findViewById. A subclass looks
 * the views up and passes them to the protected constructor, which hands the binding component,
 * root and observed-field count to ViewDataBinding.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public abstract class ActivityRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final HeaderAndFooterRecyclerView rcListView;
    @NonNull
    public final SmoothRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;

    protected ActivityRecyclerBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , HeaderAndFooterRecyclerView rcListView
        , SmoothRefreshLayout refreshLayout
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcListView = rcListView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

}
