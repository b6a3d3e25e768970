/*
 * Holds typed references to the toolbar, refresh layout and comment list of a comment screen, so
 * callers reach them directly instead of searching the view tree. A subclass finds the views and
 * passes them in.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * A toolbar over a refreshable comment list.
 */
public abstract class CommentListBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.RecyclerView commentList;
    @NonNull
    public final me.dkzwm.widget.srl.SmoothRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * localFieldCount tells the library how many observed fields the binding tracks. Each view
     * argument is stored unchanged in its final field, so the subclass must pass it already cast
     * to the right type.
     */
    protected CommentListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView commentList
        , me.dkzwm.widget.srl.SmoothRefreshLayout refreshLayout
        , android.support.v7.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.commentList = commentList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}
