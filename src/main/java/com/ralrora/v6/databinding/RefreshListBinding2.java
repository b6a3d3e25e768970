/*
 * Holds the three views of a refreshable list, a title, a HeaderAndFooterRecyclerView and a
 * SmoothRefreshLayout. A subclass finds them in its inflated layout and passes them in, and each
 * is stored once in a final public field.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralrora.v6.style.view.UnderlinedTextView;
import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public abstract class RefreshListBinding2 extends ViewDataBinding {

    @NonNull
    public final UnderlinedTextView title;
    @NonNull
    public final HeaderAndFooterRecyclerView recyclerView;
    @NonNull
    public final SmoothRefreshLayout refreshLayout;

    /**
     * Arguments arrive in title, recyclerView, refreshLayout order, which subclasses must keep
     * when casting their slots.
     */
    protected RefreshListBinding2(
            DataBindingComponent bindingComponent,
            View root,
            int localFieldCount,
            UnderlinedTextView title,
            HeaderAndFooterRecyclerView recyclerView,
            SmoothRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
