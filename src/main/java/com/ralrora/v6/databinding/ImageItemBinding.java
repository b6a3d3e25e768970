/*
 * Abstract binding that exposes one AppCompatImageView, image, which is the layout's root;
 * ImageItemBindingImpl finds it and passes it through the protected constructor to be stored.
 */
package com.ralrora.v6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

public abstract class ImageItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView image;

    protected ImageItemBinding(android.databinding.DataBindingComponent component, View view, int localFieldCount
        , AppCompatImageView image
        ) {
        super(component, view, localFieldCount);
        this.image = image;
    }

}
