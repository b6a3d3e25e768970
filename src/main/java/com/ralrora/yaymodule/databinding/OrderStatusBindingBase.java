/*
 * Holds typed references to five views of an order status layout: statusImage and the four texts
 * statusDoingText, statusFinishText, statusServiceText and statusSureText. The constructor stores
 * each in a final field for callers to update directly.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

public abstract class OrderStatusBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView statusDoingText;

    @NonNull
    public final AppCompatTextView statusFinishText;

    @NonNull
    public final AppCompatImageView statusImage;

    @NonNull
    public final AppCompatTextView statusServiceText;

    @NonNull
    public final AppCompatTextView statusSureText;

    /**
     * Four parameters are AppCompatTextView, so only their position keeps them apart. Swapping
     * statusDoingText and statusSureText would compile but wire the wrong views.
     */
    protected OrderStatusBindingBase(DataBindingComponent bindingComponent, View root,
                                     int localFieldCount, AppCompatTextView statusDoingText, AppCompatTextView
                                             statusFinishText, AppCompatImageView statusImage, AppCompatTextView statusServiceText,
                                     AppCompatTextView statusSureText) {
        super(bindingComponent, root, localFieldCount);
        this.statusDoingText = statusDoingText;
        this.statusFinishText = statusFinishText;
        this.statusImage = statusImage;
        this.statusServiceText = statusServiceText;
        this.statusSureText = statusSureText;
    }

}
