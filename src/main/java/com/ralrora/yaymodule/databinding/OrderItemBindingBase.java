/*
 * Keeps typed references to five views of an order item layout: headerImage, dividerLine,
 * contentText, dateText and stateText. The constructor stores them in final fields so callers can
 * fill a row directly. The layout root has no field here and stays in the subclass.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;

public abstract class OrderItemBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView headerImage;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final SpannableTextView contentText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView stateText;

    /**
     * dateText and stateText are both AppCompatTextView. A subclass that swaps their arguments
     * still compiles, but each text then lands in the other's view.
     */
    protected OrderItemBindingBase(DataBindingComponent bindingComponent, View root,
                                   int localFieldCount, AppCompatImageView headerImage, View dividerLine, SpannableTextView
                                           contentText, AppCompatTextView dateText, AppCompatTextView stateText) {
        super(bindingComponent, root, localFieldCount);
        this.headerImage = headerImage;
        this.dividerLine = dividerLine;
        this.contentText = contentText;
        this.dateText = dateText;
        this.stateText = stateText;
    }

}
