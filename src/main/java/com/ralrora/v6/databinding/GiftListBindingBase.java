/*
 * Exposes the toolbar, divider, refresh container and list component of a gift list screen as
 * public final fields. A subclass fills them through the constructor.
 */
package com.ralrora.v6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class GiftListBindingBase extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final com.ralrora.v6.component.gift.GiftListViewComponent recyclerView;
    @NonNull
    public final com.liaoinstan.springview.widget.SpringView refreshLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * Parameters are ordered alphabetically by field name, and a subclass must pass its views in
     * the same order.
     */
    protected GiftListBindingBase(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , View divider
        , com.ralrora.v6.component.gift.GiftListViewComponent recyclerView
        , com.liaoinstan.springview.widget.SpringView refreshLayout
        , android.support.v7.widget.Toolbar toolbar
    ) {
        // Forwards the observable field count, which is 0 in the shown subclass.
        super(bindingComponent, root_, localFieldCount);
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}
