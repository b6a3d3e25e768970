/*
 * Holds one text view in a public final field, set once by the subclass constructor after the
 * local field count goes to ViewDataBinding; TextViewBinding supplies it from slot 0.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class TextViewLayoutBinding extends ViewDataBinding {

    protected TextViewLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
, android.support.v7.widget.AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textView;
}
