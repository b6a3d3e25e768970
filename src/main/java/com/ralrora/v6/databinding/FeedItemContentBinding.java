/*
 * Stores four view references for a feed item, an image and three text views, one of them an
 * ExpandEmojiTextView, as final public fields set once by a subclass constructor. Callers write to
 * these views directly; the class adds no behaviour beyond ViewDataBinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.ralrora.v6.style.ExpandEmojiTextView;

public abstract class FeedItemContentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;
    @NonNull
    public final ExpandEmojiTextView contentText;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its observed-field storage
     * from it.
     */
    protected FeedItemContentBinding(
            DataBindingComponent bindingComponent,
            View root,
            int localFieldCount,
            AppCompatImageView icon,
            AppCompatTextView primaryText,
            AppCompatTextView secondaryText,
            ExpandEmojiTextView contentText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.contentText = contentText;
    }
}
