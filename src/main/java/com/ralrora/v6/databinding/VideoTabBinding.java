/*
 * Exposes the year title, the tab strip, the refresh layout and the header-and-footer video list
 * as public final fields. A subclass passes in the views it has looked up, with the root and the
 * observed-field count.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * The year title and tab strip over a refreshable video list.
 */
public abstract class VideoTabBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final me.dkzwm.widget.srl.SmoothRefreshLayout refreshLayout;
    @NonNull
    public final com.flyco.tablayout.CommonTabLayout tabLayout;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView titleYear;
    @NonNull
    public final com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView videoList;

    /**
     * The parameters run refresh layout, tab strip, title, list. Subclasses must pass their casts
     * in this order, whatever slots the views sit in.
     */
    protected VideoTabBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , me.dkzwm.widget.srl.SmoothRefreshLayout refreshLayout
        , com.flyco.tablayout.CommonTabLayout tabLayout
        , android.support.v7.widget.AppCompatTextView titleYear
        , com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView videoList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.titleYear = titleYear;
        this.videoList = videoList;
    }
}
