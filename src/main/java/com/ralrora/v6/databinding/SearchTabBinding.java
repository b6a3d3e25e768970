/*
 * Keeps final references to a tab strip and its pager, set once by a subclass constructor so
 * callers can link the two without looking up ids.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * The tab strip and pager of the search results.
 */
public abstract class SearchTabBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final com.flyco.tablayout.CommonTabLayout tabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    protected SearchTabBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.flyco.tablayout.CommonTabLayout tabLayout
        , android.support.v4.view.ViewPager viewPager
    ) {
        // The local field count goes to ViewDataBinding unchanged, and the two views are stored as
        // passed.
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
