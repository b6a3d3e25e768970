/*
 * Exposes the four views of the user action layout as public final fields, assigned once by the
 * subclass constructor after the local field count is passed to ViewDataBinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class UserActionLayoutBinding extends ViewDataBinding {

    /**
     * The parameters follow no slot order: in UserActionBinding, nameText is slot 2, avatarImage
     * is 0, followButton is 3 and descriptionText is 1.
     */
    protected UserActionLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
, android.support.v7.widget.AppCompatTextView nameText, com.ralrora.v6.style.view.CircleImageView avatarImage, com.ralrora.v6.component.button.ScalabilityTextView followButton, android.support.v7.widget.AppCompatTextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.followButton = followButton;
        this.descriptionText = descriptionText;
    }
    @NonNull
    public final android.support.v7.widget.AppCompatTextView nameText;
    @NonNull
    public final com.ralrora.v6.style.view.CircleImageView avatarImage;
    /**
     * Typed as ScalabilityTextView, not as a button class.
     */
    @NonNull
    public final com.ralrora.v6.component.button.ScalabilityTextView followButton;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView descriptionText;
}
