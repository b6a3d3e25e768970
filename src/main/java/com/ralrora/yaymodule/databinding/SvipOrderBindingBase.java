/*
 * Holds typed references to twelve views of an order layout: headerImage, titleText,
 * originalPriceText, deductionPriceText, svipDiscountDescText, the topLine and topBottomLine
 * separators, sureBookOrderButton, and two payment rows. Each row is made of a RelativeLayout and
 * a RadioButton. The constructor stores each view in a final field, and callers set text, checked
 * state and click handling on these fields directly.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class SvipOrderBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView deductionPriceText;

    @NonNull
    public final AppCompatImageView headerImage;

    @NonNull
    public final TextView originalPriceText;

    /**
     * aliPayRadio and wxPayRadio are separate RadioButtons in different RelativeLayouts.
     */
    @NonNull
    public final RadioButton aliPayRadio;

    @NonNull
    public final RelativeLayout aliPayLayout;

    @NonNull
    public final RadioButton wxPayRadio;

    @NonNull
    public final RelativeLayout wxPayLayout;

    @NonNull
    public final AppCompatButton sureBookOrderButton;

    @NonNull
    public final AppCompatTextView svipDiscountDescText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View topBottomLine;

    @NonNull
    public final View topLine;

    /**
     * Several parameters share a type (TextView, RadioButton, RelativeLayout, View), so position
     * is the only check. For example, swapping topLine and topBottomLine compiles and silently
     * exchanges the two separators. The same goes for the two price texts, where the original
     * price would show in the deduction view.
     */
    protected SvipOrderBindingBase(DataBindingComponent bindingComponent, View root,
                                   int localFieldCount, TextView deductionPriceText, AppCompatImageView headerImage,
                                   TextView originalPriceText, RadioButton aliPayRadio, RelativeLayout aliPayLayout, RadioButton
                                           wxPayRadio, RelativeLayout wxPayLayout, AppCompatButton sureBookOrderButton, AppCompatTextView
                                           svipDiscountDescText, AppCompatTextView titleText, View topBottomLine, View topLine) {
        // localFieldCount is handed to ViewDataBinding to size its observer table. The subclass
        // passes 0 because nothing is observed.
        super(bindingComponent, root, localFieldCount);
        this.deductionPriceText = deductionPriceText;
        this.headerImage = headerImage;
        this.originalPriceText = originalPriceText;
        this.aliPayRadio = aliPayRadio;
        this.aliPayLayout = aliPayLayout;
        this.wxPayRadio = wxPayRadio;
        this.wxPayLayout = wxPayLayout;
        this.sureBookOrderButton = sureBookOrderButton;
        this.svipDiscountDescText = svipDiscountDescText;
        this.titleText = titleText;
        this.topBottomLine = topBottomLine;
        this.topLine = topLine;
    }

}
