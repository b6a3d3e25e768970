/*
 * Exposes the views of the message tab layout as public final fields, so callers reach them
 * directly instead of looking them up. A subclass finds the views and passes them in, together
 * with the root and the number of observed fields.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * The message tab: an address entry, the tab strip and its pager.
 */
public abstract class TabViewPagerBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.AppCompatTextView addressText;
    @NonNull
    public final com.flyco.tablayout.CommonTabLayout tabLayout;
    @NonNull
    public final com.ralrora.v6.view.NotScrollViewPager viewPager;

    /**
     * The view arguments are stored exactly as given; this class does no lookup or type check of
     * its own.
     */
    protected TabViewPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatTextView addressText
        , com.flyco.tablayout.CommonTabLayout tabLayout
        , com.ralrora.v6.view.NotScrollViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addressText = addressText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
