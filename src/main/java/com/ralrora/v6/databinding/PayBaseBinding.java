/*
 * Exposes fifteen views of a top-up payment screen as public final fields: toolbar and title, a
 * RecyclerView of top-up items, an edit text, two payment text views, five dividers, two labels, a
 * description and a pay button. The protected constructor forwards component, root and
 * observed-field count to ViewDataBinding, then stores each view exactly as the subclass passes
 * it.
 */
package com.ralrora.v6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

public abstract class PayBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView aliPay;
    @NonNull
    public final AppCompatButton payButton;
    @NonNull
    public final AppCompatTextView descText;
    /**
     * The five divider fields are plain View, so only View methods apply to them.
     */
    @NonNull
    public final View dividerLine;
    @NonNull
    public final View dividerLine2;
    @NonNull
    public final View dividerLine3;
    @NonNull
    public final View dividerLine4;
    @NonNull
    public final View dividerLine5;
    @NonNull
    public final RecyclerView topUpList;
    /**
     * titleText is a framework TextView, unlike the other text fields, which use AppCompat types.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView payWayLabel;
    @NonNull
    public final AppCompatTextView topUpLabel;
    @NonNull
    public final AppCompatEditText topUpOtherEdit;
    @NonNull
    public final AppCompatTextView wxPay;

    /**
     * Arguments are positional with repeated types (five View, five AppCompatTextView), so
     * swapping two of the same type compiles and binds the wrong view.
     */
    protected PayBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView aliPay
        , AppCompatButton payButton
        , AppCompatTextView descText
        , View dividerLine
        , View dividerLine2
        , View dividerLine3
        , View dividerLine4
        , View dividerLine5
        , RecyclerView topUpList
        , TextView titleText
        , Toolbar toolbar
        , AppCompatTextView payWayLabel
        , AppCompatTextView topUpLabel
        , AppCompatEditText topUpOtherEdit
        , AppCompatTextView wxPay
        ) {
        // No null check is made before storing; @NonNull relies on the caller.
        super(_bindingComponent, _root, _localFieldCount);
        this.aliPay = aliPay;
        this.payButton = payButton;
        this.descText = descText;
        this.dividerLine = dividerLine;
        this.dividerLine2 = dividerLine2;
        this.dividerLine3 = dividerLine3;
        this.dividerLine4 = dividerLine4;
        this.dividerLine5 = dividerLine5;
        this.topUpList = topUpList;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.payWayLabel = payWayLabel;
        this.topUpLabel = topUpLabel;
        this.topUpOtherEdit = topUpOtherEdit;
        this.wxPay = wxPay;
    }
}
