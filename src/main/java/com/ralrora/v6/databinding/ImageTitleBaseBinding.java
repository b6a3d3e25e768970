/*
 * Gives callers typed access to a video cell's cover image, title and view count text. A concrete
 * subclass finds the views and passes them in.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * A video cell: cover, title and view count.
 */
public abstract class ImageTitleBaseBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.AppCompatImageView imageView;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView titleText;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView viewCountText;

    /**
     * The parameters run image, title, count, which matches the slot order the subclass uses, so
     * slots 1, 2 and 3 pass straight through.
     */
    protected ImageTitleBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatImageView imageView
        , android.support.v7.widget.AppCompatTextView titleText
        , android.support.v7.widget.AppCompatTextView viewCountText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.viewCountText = viewCountText;
    }
}
