/*
 * Holds the views of a video item as public final fields: an expandable emoji text, a rounded
 * video container, a cover image and a play icon. A concrete subclass assigns each one once, after
 * passing the binding component, root and local field id to ViewDataBinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.ralrora.v6.style.ExpandEmojiTextView;

public abstract class VideoItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ExpandEmojiTextView contentText;
    @NonNull
    public final RoundRectView videoItem;
    @NonNull
    public final AppCompatImageView videoCover;
    @NonNull
    public final AppCompatImageView videoPlayIcon;

    /**
     * The cover and the play icon share a type, so only argument order separates them.
     */
    protected VideoItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldId,
            ExpandEmojiTextView contentText, RoundRectView videoItem, AppCompatImageView videoCover,
            AppCompatImageView videoPlayIcon) {
        super(bindingComponent, root, localFieldId);
        this.contentText = contentText;
        this.videoItem = videoItem;
        this.videoCover = videoCover;
        this.videoPlayIcon = videoPlayIcon;
    }
}
