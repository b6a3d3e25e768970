/*
 * Holds typed references to the two views of a nine-image grid layout, a NineImageView and an
 * AppCompatImageView, each stored once by the constructor from views a subclass supplies.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class NineGridBinding extends ViewDataBinding {
    @NonNull
    public final com.ralrora.v6.view.ninegrid.NineImageView nineImageView;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView iconView;

    /**
     * Both views are stored unchanged, in declaration order.
     */
    protected NineGridBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.ralrora.v6.view.ninegrid.NineImageView nineImageView, android.support.v7.widget.AppCompatImageView iconView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nineImageView = nineImageView;
        this.iconView = iconView;
    }

}
