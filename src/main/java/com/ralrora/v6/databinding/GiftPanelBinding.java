/*
 * Holds typed references to a profile's gift row and hobby text. giftGroup is a ConstraintLayout
 * Group, whose visibility setting applies to every view it references. A subclass supplies all
 * five views through the constructor.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * The gift row (label, list, more icon, grouped for visibility) and the hobby text of a profile.
 */
public abstract class GiftPanelBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.constraint.Group giftGroup;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView giftLabel;
    @NonNull
    public final com.ralrora.v6.component.gift.GiftListViewComponent giftList;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView hobbyContent;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView moreIcon;

    /**
     * Each view is stored once. The fields are final, so the set of views is fixed for the
     * binding's life.
     */
    protected GiftPanelBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.constraint.Group giftGroup
        , android.support.v7.widget.AppCompatTextView giftLabel
        , com.ralrora.v6.component.gift.GiftListViewComponent giftList
        , android.support.v7.widget.AppCompatTextView hobbyContent
        , android.support.v7.widget.AppCompatImageView moreIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.giftGroup = giftGroup;
        this.giftLabel = giftLabel;
        this.giftList = giftList;
        this.hobbyContent = hobbyContent;
        this.moreIcon = moreIcon;
    }
}
