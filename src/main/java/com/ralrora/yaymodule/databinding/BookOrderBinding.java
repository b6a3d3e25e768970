/*
 * Holds typed, final references to the views of a bound order layout, so callers reach them as
 * fields instead of looking them up. As an abstract ViewDataBinding, it leaves it to a subclass to
 * pass the root and every view into the protected constructor, which stores each one once. No
 * field changes after construction. Each of the 27 view fields is marked @NonNull, which tells
 * callers they can use it without a null check.
 */
package com.ralrora.yaymodule.databinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * The order confirmation form.
 */
public abstract class BookOrderBinding extends android.databinding.ViewDataBinding {

    /**
     * Typed only as View, so callers get no widget methods on the four divider fields, nor on
     * couponLine.
     */
    @NonNull
    public final android.view.View dividerLine1;
    @NonNull
    public final android.view.View dividerLine2;
    @NonNull
    public final android.view.View dividerLine3;
    @NonNull
    public final android.view.View dividerLine4;
    /**
     * Declared as a plain TextView even though it is named as a button. The same applies to
     * minusButton and submitButton. No click handling is set on them in this class; callers attach
     * it.
     */
    @NonNull
    public final android.widget.TextView addButton;
    @NonNull
    public final android.widget.TextView quantityText;
    @NonNull
    public final android.widget.TextView minusButton;
    @NonNull
    public final android.widget.TextView totalText;
    @NonNull
    public final android.widget.TextView receiveTimeText;
    /**
     * The only editable view among the fields, so text typed into the form is read from this one.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatEditText remarkInput;
    @NonNull
    public final android.widget.TextView remarkCountText;
    @NonNull
    public final android.widget.TextView startTimeText;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView userNameText;
    @NonNull
    public final android.widget.TextView productNameText;
    @NonNull
    public final android.widget.TextView submitButton;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.view.View couponLine;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView savingsLabel;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView savingsText;
    @NonNull
    public final android.widget.TextView countLabel;
    /**
     * Named as a layout but typed as an AppCompatTextView, so only text view methods are available
     * on it.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatTextView couponLayout;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView couponText;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView priceText;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView discountTag;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView discountText;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView balanceText;

    /**
     * The view arguments come in the same order as the fields are declared. localFieldCount is
     * passed to ViewDataBinding unchanged.
     */
    protected BookOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.view.View dividerLine1
        , android.view.View dividerLine2
        , android.view.View dividerLine3
        , android.view.View dividerLine4
        , android.widget.TextView addButton
        , android.widget.TextView quantityText
        , android.widget.TextView minusButton
        , android.widget.TextView totalText
        , android.widget.TextView receiveTimeText
        , android.support.v7.widget.AppCompatEditText remarkInput
        , android.widget.TextView remarkCountText
        , android.widget.TextView startTimeText
        , android.widget.ImageView avatarImage
        , android.widget.TextView userNameText
        , android.widget.TextView productNameText
        , android.widget.TextView submitButton
        , android.support.v7.widget.Toolbar toolbar
        , android.view.View couponLine
        , android.support.v7.widget.AppCompatTextView savingsLabel
        , android.support.v7.widget.AppCompatTextView savingsText
        , android.widget.TextView countLabel
        , android.support.v7.widget.AppCompatTextView couponLayout
        , android.support.v7.widget.AppCompatTextView couponText
        , android.support.v7.widget.AppCompatTextView priceText
        , android.support.v7.widget.AppCompatTextView discountTag
        , android.support.v7.widget.AppCompatTextView discountText
        , android.support.v7.widget.AppCompatTextView balanceText
    ) {
        // Java requires this call first. ViewDataBinding receives the component, root and local
        // field count before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.dividerLine1 = dividerLine1;
        this.dividerLine2 = dividerLine2;
        this.dividerLine3 = dividerLine3;
        this.dividerLine4 = dividerLine4;
        this.addButton = addButton;
        this.quantityText = quantityText;
        this.minusButton = minusButton;
        this.totalText = totalText;
        this.receiveTimeText = receiveTimeText;
        this.remarkInput = remarkInput;
        this.remarkCountText = remarkCountText;
        this.startTimeText = startTimeText;
        this.avatarImage = avatarImage;
        this.userNameText = userNameText;
        this.productNameText = productNameText;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.couponLine = couponLine;
        this.savingsLabel = savingsLabel;
        this.savingsText = savingsText;
        this.countLabel = countLabel;
        this.couponLayout = couponLayout;
        this.couponText = couponText;
        this.priceText = priceText;
        this.discountTag = discountTag;
        this.discountText = discountText;
        this.balanceText = balanceText;
    }
}
