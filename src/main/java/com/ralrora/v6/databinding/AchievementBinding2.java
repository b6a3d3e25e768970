/*
 * Holds typed references to the sixteen views of an achievement card, so callers reach them as
 * fields instead of looking them up by id. A concrete subclass finds the views in an inflated
 * layout and passes them into the protected constructor, which stores each one once. The fields
 * are final, so a binding never switches to a different view later. The base ViewDataBinding
 * receives the component, the root and the observed-field count, and the rebind cycle lives in the
 * subclass.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;

public abstract class AchievementBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView shareImage;
    @NonNull
    public final AppCompatImageView commentImage;
    @NonNull
    public final AppCompatImageView likeImage;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final SpannableTextView nameText;
    @NonNull
    public final SpannableTextView descText;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final SpannableTextView winsText;
    @NonNull
    public final SpannableTextView kdText;
    @NonNull
    public final AppCompatTextView ratingText;
    @NonNull
    public final AppCompatTextView topTenText;
    @NonNull
    public final SpannableTextView playTotalText;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final LinearLayout dataLayout;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final AppCompatTextView gradeText;
    /**
     * The parameters come in a different order from the field declarations, so a subclass must
     * pass views in exactly the order listed here. Two arguments of the same type, such as the
     * image views, can be swapped without any compile error.
     */
    protected AchievementBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppCompatImageView shareImage
        , AppCompatImageView commentImage
        , AppCompatImageView likeImage
        , AppCompatTextView countText
        , SpannableTextView nameText
        , SpannableTextView descText
        , AppCompatImageView avatarImage
        , SpannableTextView winsText
        , SpannableTextView kdText
        , AppCompatTextView ratingText
        , AppCompatTextView topTenText
        , SpannableTextView playTotalText
        , ConstraintLayout bottomLayout
        , LinearLayout dataLayout
        , Guideline guideline
        , AppCompatTextView gradeText
    ) {
        // Java requires the super call to come first. localFieldCount sizes the base class's table
        // of observed fields, and AchievementCardBinding passes 0, so nothing is observed.
        super(bindingComponent, root, localFieldCount);
        this.shareImage = shareImage;
        this.commentImage = commentImage;
        this.likeImage = likeImage;
        this.countText = countText;
        this.nameText = nameText;
        this.descText = descText;
        this.avatarImage = avatarImage;
        this.winsText = winsText;
        this.kdText = kdText;
        this.ratingText = ratingText;
        this.topTenText = topTenText;
        this.playTotalText = playTotalText;
        this.bottomLayout = bottomLayout;
        this.dataLayout = dataLayout;
        this.guideline = guideline;
        this.gradeText = gradeText;
    }

}
