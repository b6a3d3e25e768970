/*
 * Holds final references to a divider View, a TabLayout, a Toolbar and a ViewPager.
 * TabsBindingImpl supplies them through the protected constructor, which stores each one once.
 */
package com.ralrora.yaymodule.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class TabsBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.view.View dividerLine;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    /**
     * The views must be passed in this order; localFieldCount sizes the parent's observed-field
     * table.
     */
    protected TabsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.view.View dividerLine
        , android.support.design.widget.TabLayout tabLayout
        , android.support.v7.widget.Toolbar toolbar
        , android.support.v4.view.ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dividerLine = dividerLine;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

}
