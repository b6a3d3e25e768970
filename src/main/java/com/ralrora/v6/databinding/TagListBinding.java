/*
 * Exposes the tag row, the refresh layout and its list as public final fields for a layout that
 * puts tags over a refreshable list. A subclass supplies the views it found.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * A tag row over a refreshable list.
 */
public abstract class TagListBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final me.dkzwm.widget.srl.SmoothRefreshLayout refreshLayout;
    @NonNull
    public final com.ralrora.v6.view.TagsListView tagsListView;

    /**
     * The parameter order here is the order in which subclasses must pass their casts: list, then
     * refresh layout, then tag view.
     */
    protected TagListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
        , me.dkzwm.widget.srl.SmoothRefreshLayout refreshLayout
        , com.ralrora.v6.view.TagsListView tagsListView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tagsListView = tagsListView;
    }
}
