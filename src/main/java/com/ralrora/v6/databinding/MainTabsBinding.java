/*
 * Keeps final references to an icon, a tab strip, a title text and a pager from one layout. A
 * subclass hands all four to the constructor, which passes the local field count straight on to
 * ViewDataBinding.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * A title bar with an icon over the tab strip and its pager.
 */
public abstract class MainTabsBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.AppCompatImageView icon;
    @NonNull
    public final com.flyco.tablayout.CommonTabLayout tabLayout;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView titleText;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    /**
     * Arguments come in the order icon, tabLayout, titleText, viewPager, not the id-table order in
     * IndexTabBindingImpl, so a subclass casts each slot by its index rather than by its position.
     */
    protected MainTabsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatImageView icon
        , com.flyco.tablayout.CommonTabLayout tabLayout
        , android.support.v7.widget.AppCompatTextView titleText
        , android.support.v4.view.ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
