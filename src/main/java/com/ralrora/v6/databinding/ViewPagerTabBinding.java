/*
 * Holds the views of a tabbed pager screen as public final fields: a view pager, a sliding tab
 * layout, a divider and a toolbar. A concrete subclass passes them to the constructor, which first
 * hands the binding component, root and local field id to ViewDataBinding and then stores each
 * view without checking it.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class ViewPagerTabBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final View dividerView;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;

    protected ViewPagerTabBinding(DataBindingComponent bindingComponent, View root, int localFieldId,
            ViewPager viewPager, View dividerView, SlidingTabLayout tabLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldId);
        this.viewPager = viewPager;
        this.dividerView = dividerView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }
}
