/*
 * Keeps final references to the avatar image, the name text and the selection indicator of one
 * selectable row. A subclass constructor sets them once, so list code can show the name and change
 * the indicator's image without looking up ids.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * A friend row that can be selected.
 */
public abstract class SelectableHeaderBaseBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final com.ralrora.v6.style.view.CircleImageView headerImage;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView nameText;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView selectRadio;

    /**
     * The three views have three different types, so passing them in the wrong order fails to
     * compile rather than binding the wrong view.
     */
    protected SelectableHeaderBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.ralrora.v6.style.view.CircleImageView headerImage
        , android.support.v7.widget.AppCompatTextView nameText
        , android.support.v7.widget.AppCompatImageView selectRadio
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerImage = headerImage;
        this.nameText = nameText;
        this.selectRadio = selectRadio;
    }
}
