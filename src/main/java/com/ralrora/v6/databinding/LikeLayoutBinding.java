/*
 * Holds the four views of the like layout as public final fields. The subclass passes them in
 * already cast, along with the local field count that goes to ViewDataBinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class LikeLayoutBinding extends ViewDataBinding {

    /**
     * likeButton and dislikeButton share the type LikeButton and are told apart only by slot: 2
     * and 0 respectively in LikeBinding.
     */
    protected LikeLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
, com.ralrora.v6.view.LikeButton likeButton, com.ralrora.v6.component.button.ScalabilityTextView countText, com.ralrora.v6.view.LikeButton dislikeButton, android.widget.ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.likeButton = likeButton;
        this.countText = countText;
        this.dislikeButton = dislikeButton;
        this.iconImage = iconImage;
    }
    @NonNull
    public final com.ralrora.v6.view.LikeButton likeButton;
    @NonNull
    public final com.ralrora.v6.component.button.ScalabilityTextView countText;
    @NonNull
    public final com.ralrora.v6.view.LikeButton dislikeButton;
    @NonNull
    public final android.widget.ImageView iconImage;
}
