/*
 * Exposes the image, state tag text and delete button of a video cell as typed fields. A subclass
 * finds the views and passes them to the constructor, which stores each one unchanged.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * A video cell with a state tag and a delete button.
 */
public abstract class ImageActionBaseBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.AppCompatImageView deleteButton;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView imageView;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView stateTagText;

    /**
     * The parameters run deleteButton, imageView, stateTagText, so a subclass must pass its views
     * in this order whatever their slot numbers.
     */
    protected ImageActionBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatImageView deleteButton
        , android.support.v7.widget.AppCompatImageView imageView
        , android.support.v7.widget.AppCompatTextView stateTagText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton;
        this.imageView = imageView;
        this.stateTagText = stateTagText;
    }
}
