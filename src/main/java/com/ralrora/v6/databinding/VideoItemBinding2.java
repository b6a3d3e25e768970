/*
 * Exposes the views of a video feed item: like button and count, share button, header, shade
 * overlay, content text, the FrameLayout that holds the player, and the VideoPalyController. A
 * subclass passes them through the protected constructor, which stores each one once in a final
 * field. The parameters start with likeButton and likeText and end with playerLayout and
 * videoPlayer. The subclass must follow that order, because it differs from the declarations.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrora.v6.component.button.ScalabilityTextView;
import com.ralrora.v6.component.item.ItemContentHeaderView;
import com.ralrora.v6.view.LikeButton;
import com.ralrora.v6.view.video.VideoPalyController;

public abstract class VideoItemBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final LikeButton likeButton;
    @NonNull
    public final ScalabilityTextView likeText;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final ItemContentHeaderView itemHeader;
    /**
     * shadeView is typed as plain View, so any view class in the layout satisfies it.
     */
    @NonNull
    public final View shadeView;
    @NonNull
    public final FrameLayout playerLayout;
    @NonNull
    public final VideoPalyController videoPlayer;
    @NonNull
    public final AppCompatImageView shareButton;
    protected VideoItemBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LikeButton likeButton
        , ScalabilityTextView likeText
        , AppCompatImageView shareButton
        , ConstraintLayout itemLayout
        , ItemContentHeaderView itemHeader
        , View shadeView
        , AppCompatTextView contentText
        , FrameLayout playerLayout
        , VideoPalyController videoPlayer
    ) {
        // localFieldCount sizes the observed-field table. VideoItemContentBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.likeButton = likeButton;
        this.likeText = likeText;
        this.shareButton = shareButton;
        this.itemLayout = itemLayout;
        this.itemHeader = itemHeader;
        this.shadeView = shadeView;
        this.contentText = contentText;
        this.playerLayout = playerLayout;
        this.videoPlayer = videoPlayer;
    }

}
