/*
 * Abstract binding exposing a SmoothRefreshLayout and a HeaderAndFooterRecyclerView as public
 * final fields. The constructor sets them once from views a concrete subclass found in its layout,
 * and the root view and local field count pass through to ViewDataBinding.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public abstract class RefreshRecyclerBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final HeaderAndFooterRecyclerView recyclerView;
    @NonNull
    public final SmoothRefreshLayout refreshLayout;

    protected RefreshRecyclerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView recyclerView
            , me.dkzwm.widget.srl.SmoothRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }



}
