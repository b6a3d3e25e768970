/*
 * Exposes the four form views as public final fields, assigned once by the subclass constructor,
 * which also forwards the local field count to ViewDataBinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class FormLayoutBinding extends ViewDataBinding {

    /**
     * The parameter order differs from slot order: in FormBinding, submitButton comes from slot 2,
     * inputEdit from 1, guideline from 0 and titleText from 3.
     */
    protected FormLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
, android.support.v7.widget.AppCompatButton submitButton, android.support.v7.widget.AppCompatEditText inputEdit, android.support.constraint.Guideline guideline, android.support.v7.widget.AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.inputEdit = inputEdit;
        this.guideline = guideline;
        this.titleText = titleText;
    }
    @NonNull
    public final android.support.v7.widget.AppCompatButton submitButton;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText inputEdit;
    @NonNull
    public final android.support.constraint.Guideline guideline;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView titleText;
}
