/*
 * Exposes one SpannableTextView as a final public field, which a subclass constructor assigns
 * after passing the root and the observed-field count to ViewDataBinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;

public abstract class SpannableBinding extends ViewDataBinding {

    @NonNull
    public final SpannableTextView spannableText;

    protected SpannableBinding(
            DataBindingComponent bindingComponent,
            View root,
            int localFieldCount,
            SpannableTextView spannableText) {
        super(bindingComponent, root, localFieldCount);
        this.spannableText = spannableText;
    }
}
