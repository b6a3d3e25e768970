/*
 * Holds a title text and two buttons, cancel and commit, as public final fields that a concrete
 * subclass sets once after handing the binding component, root and local field id to
 * ViewDataBinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

public abstract class TitleButtonsBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final AppCompatButton commitButton;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Both buttons share a type, so argument order alone decides which one becomes cancelButton.
     */
    protected TitleButtonsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldId,
            AppCompatButton cancelButton, AppCompatButton commitButton, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldId);
        this.cancelButton = cancelButton;
        this.commitButton = commitButton;
        this.titleText = titleText;
    }
}
