/*
 * Stores final references to an avatar image, a submit text view and a name EditText, each set
 * once from a subclass constructor. Dialog code can then read the typed name and attach a click
 * handler to the button without looking up ids.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * The nickname dialog: avatar, name input and submit button.
 */
public abstract class ProfileEditBaseBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final com.ralrora.v6.style.view.CircleImageView avatarImage;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView submitButton;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText userNameEdit;

    /**
     * Subclasses pass avatar, submit and edit in this order, which differs from the order
     * ProfileEditBinding2 maps their ids.
     */
    protected ProfileEditBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.ralrora.v6.style.view.CircleImageView avatarImage
        , android.support.v7.widget.AppCompatTextView submitButton
        , android.support.v7.widget.AppCompatEditText userNameEdit
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.submitButton = submitButton;
        this.userNameEdit = userNameEdit;
    }
}
