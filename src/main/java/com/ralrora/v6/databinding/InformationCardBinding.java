/*
 * Abstract binding for an information card that holds six final view fields: a cover image, two
 * LikeButtons named for comment count and look, the UnderlineConstraintLayout root, and date and
 * title texts. InformationCardBindingImpl locates them and passes them through the protected
 * constructor, which stores each once.
 */
package com.ralrora.v6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.ralrora.v6.style.view.UnderlineConstraintLayout;
import com.ralrora.v6.view.LikeButton;

public abstract class InformationCardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView cover;
    @NonNull
    public final LikeButton commentCountButton;
    @NonNull
    public final LikeButton lookButton;
    @NonNull
    public final UnderlineConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView date;
    @NonNull
    public final AppCompatTextView title;

    /**
     * Parameter order must match the order in which the Impl casts its array slots. The two
     * LikeButtons share a type, so they would still compile if swapped.
     */
    protected InformationCardBinding(android.databinding.DataBindingComponent component, View view, int localFieldCount
        , AppCompatImageView cover
        , LikeButton commentCountButton
        , LikeButton lookButton
        , UnderlineConstraintLayout rootLayout
        , AppCompatTextView date
        , AppCompatTextView title
        ) {
        super(component, view, localFieldCount);
        this.cover = cover;
        this.commentCountButton = commentCountButton;
        this.lookButton = lookButton;
        this.rootLayout = rootLayout;
        this.date = date;
        this.title = title;
    }

}
