/*
 * Keeps references to a ViewPager and two text views for a paged content layout. Its constructor
 * passes the binding setup to ViewDataBinding and stores the views in final fields in the order
 * given.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

public abstract class ContentPagerBase extends ViewDataBinding {
    @NonNull
    public final ViewPager contentPager;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView secondTitle;
    /**
     * The pager comes first and is followed by the two titles, an order that subclasses must match
     * when they cast their looked-up views.
     */
    protected ContentPagerBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ViewPager contentPager, AppCompatTextView title, AppCompatTextView secondTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentPager = contentPager;
        this.title = title;
        this.secondTitle = secondTitle;
    }
}
