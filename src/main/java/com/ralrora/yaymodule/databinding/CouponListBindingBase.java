/*
 * Gives the coupon list layout a typed holder for four of its views: the ConstraintLayout root,
 * noUseCouponText, the couponList RecyclerView and the Toolbar. A subclass finds the views in the
 * inflated tree and passes them up, and each is stored once in a final field.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class CouponListBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView noUseCouponText;

    @NonNull
    public final RecyclerView couponList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * localFieldCount goes straight to ViewDataBinding, which uses it to size its table of
     * observed fields. A binding with no observable data passes 0.
     */
    protected CouponListBindingBase(DataBindingComponent bindingComponent, View root,
                                    int localFieldCount, ConstraintLayout rootLayout, AppCompatTextView noUseCouponText,
                                    RecyclerView couponList, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.noUseCouponText = noUseCouponText;
        this.couponList = couponList;
        this.toolbar = toolbar;
    }

}
