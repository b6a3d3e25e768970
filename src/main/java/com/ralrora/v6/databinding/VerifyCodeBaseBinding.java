/*
 * Holds the views of a verification code screen as public final fields: a top background, a header
 * image, name and description texts, a code input with a get-code control, and commit and close
 * controls. A concrete subclass supplies each view once through the constructor, which first
 * passes the binding component, root and local field id to ViewDataBinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.ralrora.v6.style.view.CircleImageView;

public abstract class VerifyCodeBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatTextView commitButton;
    @NonNull
    public final AppCompatTextView getCodeButton;
    @NonNull
    public final CircleImageView headerImage;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatImageView topBackground;
    @NonNull
    public final AppCompatEditText codeInput;
    @NonNull
    public final AppCompatTextView descText;

    /**
     * Four parameters are AppCompatTextView, so their order at the call site is the only thing
     * that keeps commit, get-code, name and description apart.
     */
    protected VerifyCodeBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldId,
            AppCompatImageView closeButton, AppCompatTextView commitButton,
            AppCompatTextView getCodeButton, CircleImageView headerImage, AppCompatTextView nameText,
            AppCompatImageView topBackground, AppCompatEditText codeInput, AppCompatTextView descText) {
        super(bindingComponent, root, localFieldId);
        this.closeButton = closeButton;
        this.commitButton = commitButton;
        this.getCodeButton = getCodeButton;
        this.headerImage = headerImage;
        this.nameText = nameText;
        this.topBackground = topBackground;
        this.codeInput = codeInput;
        this.descText = descText;
    }
}
