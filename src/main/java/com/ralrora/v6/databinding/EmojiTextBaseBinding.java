/*
 * Exposes the single expandable emoji text view of its layout as a public final field, set once by
 * a concrete subclass constructor that passes the other arguments to ViewDataBinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralrora.v6.style.ExpandEmojiTextView;

public abstract class EmojiTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final ExpandEmojiTextView contentText;

    protected EmojiTextBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldId,
            ExpandEmojiTextView contentText) {
        super(bindingComponent, root, localFieldId);
        this.contentText = contentText;
    }
}
