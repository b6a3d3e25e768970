/*
 * Exposes the five views of a password screen (commit button, PasswordEditText input, divider,
 * title text and toolbar) as final fields set once by the protected constructor. It keeps no data
 * of its own; a subclass finds the views and passes them in the constructor's parameter order.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class PasswordBinding2 extends ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.AppCompatButton commitButton;

    @NonNull
    public final com.ralrora.v6.style.view.PasswordEditText passwordInput;

    @NonNull
    public final android.view.View line1;

    @NonNull
    public final android.support.v7.widget.AppCompatTextView titleText;

    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * Parameter order here, not layout order, decides which slot each subclass cast must feed.
     */
    protected PasswordBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatButton commitButton
        , com.ralrora.v6.style.view.PasswordEditText passwordInput
        , android.view.View line1
        , android.support.v7.widget.AppCompatTextView titleText
        , android.support.v7.widget.Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.commitButton = commitButton;
        this.passwordInput = passwordInput;
        this.line1 = line1;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

}
