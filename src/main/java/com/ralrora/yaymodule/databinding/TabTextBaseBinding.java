/*
 * Abstract binding exposing a title AppCompatTextView, a SlidingTabLayout and a ViewPager as
 * public final fields. A concrete subclass such as PlayOrderTabBinding casts them from its mapped
 * views and passes them to the constructor once. The constructor forwards the root and local field
 * count to ViewDataBinding.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class TabTextBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    protected TabTextBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.support.v7.widget.AppCompatTextView titleText
            , com.flyco.tablayout.SlidingTabLayout tabLayout
            , android.support.v4.view.ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }



}
