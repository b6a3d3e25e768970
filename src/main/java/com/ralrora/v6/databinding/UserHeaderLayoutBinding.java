/*
 * Holds the three header views in public final fields, set once by the subclass constructor, which
 * first passes the local field count to ViewDataBinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class UserHeaderLayoutBinding extends ViewDataBinding {

    /**
     * In UserHeaderBinding, followButton comes from slot 3, headerImage from 1 and nameText from
     * 2; the slot 0 card stays private there.
     */
    protected UserHeaderLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
, android.support.v7.widget.AppCompatButton followButton, com.ralrora.v6.style.view.CircleImageView headerImage, android.support.v7.widget.AppCompatTextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.followButton = followButton;
        this.headerImage = headerImage;
        this.nameText = nameText;
    }
    @NonNull
    public final android.support.v7.widget.AppCompatButton followButton;
    @NonNull
    public final com.ralrora.v6.style.view.CircleImageView headerImage;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView nameText;
}
