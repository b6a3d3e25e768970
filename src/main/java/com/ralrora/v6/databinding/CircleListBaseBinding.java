/*
 * Holds the feed list and refresh layout of a circle list layout as public final fields, which a
 * concrete subclass fills from its mapped view array and passes up to ViewDataBinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralrora.v6.component.circle.FeedsListView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public abstract class CircleListBaseBinding extends ViewDataBinding {
    @NonNull
    public final FeedsListView feedList;
    @NonNull
    public final SmoothRefreshLayout refreshLayout;

    protected CircleListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldId,
            FeedsListView feedList, SmoothRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldId);
        this.feedList = feedList;
        this.refreshLayout = refreshLayout;
    }
}
