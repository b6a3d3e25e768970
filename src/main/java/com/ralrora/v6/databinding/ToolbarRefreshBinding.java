/*
 * Holds the views of a screen with a Toolbar, a title TextView, a divider View, a
 * HeaderAndFooterRecyclerView and a SmoothRefreshLayout. Each is a final public field set by the
 * subclass constructor, and the class adds no behaviour.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public abstract class ToolbarRefreshBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View divider;
    @NonNull
    public final HeaderAndFooterRecyclerView recyclerView;
    @NonNull
    public final SmoothRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The divider is typed as plain View, so callers reach only View methods on it without a cast.
     * Arguments must come in the declared order, since the parameters of the same view types
     * cannot be told apart by type alone.
     */
    protected ToolbarRefreshBinding(
            DataBindingComponent bindingComponent,
            View root,
            int localFieldCount,
            TextView titleView,
            View divider,
            HeaderAndFooterRecyclerView recyclerView,
            SmoothRefreshLayout refreshLayout,
            Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}
