/*
 * Gives callers typed access to the feeds list and the refresh layout around it. A subclass finds
 * both views and hands them to the constructor.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * The latest feeds list inside its refresh layout.
 */
public abstract class FeedsRefreshBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final com.ralrora.v6.component.feeds.FeedsListView feedsList;
    @NonNull
    public final me.dkzwm.widget.srl.SmoothRefreshLayout refreshLayout;

    /**
     * Each view is stored unchanged in a final field, so these references stay fixed for the
     * binding's life.
     */
    protected FeedsRefreshBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.ralrora.v6.component.feeds.FeedsListView feedsList
        , me.dkzwm.widget.srl.SmoothRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.feedsList = feedsList;
        this.refreshLayout = refreshLayout;
    }
}
