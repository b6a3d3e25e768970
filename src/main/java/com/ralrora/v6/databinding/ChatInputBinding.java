/*
 * Base binding for the friend request form. It holds the five views that the generated subclass
 * finds in the layout. Callers read these final fields directly, and the constructor is the only
 * place they are set.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * The friend request form: the user's head image and name, the message input and the send button.
 */
public abstract class ChatInputBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.AppCompatEditText contentInput;
    @NonNull
    public final com.ralrora.v6.style.view.CircleImageView headImage;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView nameText;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView sendButton;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * The subclass passes the views already cast from its bindings array. localFieldCount goes
     * straight to ViewDataBinding, and the subclass passes 0 because nothing is observed.
     */
    protected ChatInputBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatEditText contentInput
        , com.ralrora.v6.style.view.CircleImageView headImage
        , android.support.v7.widget.AppCompatTextView nameText
        , android.support.v7.widget.AppCompatTextView sendButton
        , android.support.v7.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentInput = contentInput;
        this.headImage = headImage;
        this.nameText = nameText;
        this.sendButton = sendButton;
        this.toolbar = toolbar;
    }
}
