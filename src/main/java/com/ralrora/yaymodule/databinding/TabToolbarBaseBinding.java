/*
 * Abstract binding exposing a design-library TabLayout, a Toolbar and a ViewPager as public final
 * fields. A concrete subclass passes in views it found in its layout, and the constructor forwards
 * the root and local field count to ViewDataBinding before storing them.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class TabToolbarBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    protected TabToolbarBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.support.design.widget.TabLayout tabLayout
            , android.support.v7.widget.Toolbar toolbar
            , android.support.v4.view.ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }



}
