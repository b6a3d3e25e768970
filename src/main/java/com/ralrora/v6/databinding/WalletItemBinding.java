/*
 * Exposes a wallet item's image, its FrameLayout container, and its money, name and number text
 * views as final fields. A subclass sets them once through the protected constructor. Parameters
 * and fields come in the same order here, and the three AppCompatTextView parameters can be
 * swapped without a compile error.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

public abstract class WalletItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final FrameLayout layout;
    @NonNull
    public final AppCompatTextView money;
    @NonNull
    public final AppCompatTextView name;
    @NonNull
    public final AppCompatTextView number;
    protected WalletItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppCompatImageView image
        , FrameLayout layout
        , AppCompatTextView money
        , AppCompatTextView name
        , AppCompatTextView number
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.layout = layout;
        this.money = money;
        this.name = name;
        this.number = number;
    }

}
