/*
 * Exposes a three-place ranking header as public final fields. Each of places one, two and three
 * has a ConstraintLayout, an avatar ImageView, a tag ImageView, a name text view and an attention
 * text view; place one also has a crown image, and there is one divider line. The protected
 * constructor receives the views in alphabetical order, so place three's parameters come before
 * place two's. It forwards the binding component, root and observed-field count to
 * ViewDataBinding.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class RankListBinding extends ViewDataBinding {
    /**
     * This is the only field typed as a plain View, so any view class can serve as the divider.
     */
    @NonNull
    public final View dividerLine;
    @NonNull
    public final TextView rankOneAttention;
    /**
     * Only place one has a crown; places two and three have no matching field.
     */
    @NonNull
    public final ImageView rankOneCrown;
    @NonNull
    public final ConstraintLayout rankOneLayout;
    @NonNull
    public final ImageView rankOneUserAvatar;
    @NonNull
    public final TextView rankOneUserName;
    @NonNull
    public final ImageView rankOneUserTag;
    @NonNull
    public final TextView rankThreeAttention;
    @NonNull
    public final ConstraintLayout rankThreeLayout;
    @NonNull
    public final ImageView rankThreeUserAvatar;
    @NonNull
    public final TextView rankThreeUserName;
    @NonNull
    public final ImageView rankThreeUserTag;
    @NonNull
    public final TextView rankTwoAttention;
    @NonNull
    public final ConstraintLayout rankTwoLayout;
    @NonNull
    public final ImageView rankTwoUserAvatar;
    @NonNull
    public final TextView rankTwoUserName;
    @NonNull
    public final ImageView rankTwoUserTag;

    /**
     * Seventeen view parameters follow the three ViewDataBinding arguments, and each is stored in
     * the field of the same name.
     */
    protected RankListBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View dividerLine
        , TextView rankOneAttention
        , ImageView rankOneCrown
        , ConstraintLayout rankOneLayout
        , ImageView rankOneUserAvatar
        , TextView rankOneUserName
        , ImageView rankOneUserTag
        , TextView rankThreeAttention
        , ConstraintLayout rankThreeLayout
        , ImageView rankThreeUserAvatar
        , TextView rankThreeUserName
        , ImageView rankThreeUserTag
        , TextView rankTwoAttention
        , ConstraintLayout rankTwoLayout
        , ImageView rankTwoUserAvatar
        , TextView rankTwoUserName
        , ImageView rankTwoUserTag
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLine = dividerLine;
        this.rankOneAttention = rankOneAttention;
        this.rankOneCrown = rankOneCrown;
        this.rankOneLayout = rankOneLayout;
        this.rankOneUserAvatar = rankOneUserAvatar;
        this.rankOneUserName = rankOneUserName;
        this.rankOneUserTag = rankOneUserTag;
        this.rankThreeAttention = rankThreeAttention;
        this.rankThreeLayout = rankThreeLayout;
        this.rankThreeUserAvatar = rankThreeUserAvatar;
        this.rankThreeUserName = rankThreeUserName;
        this.rankThreeUserTag = rankThreeUserTag;
        this.rankTwoAttention = rankTwoAttention;
        this.rankTwoLayout = rankTwoLayout;
        this.rankTwoUserAvatar = rankTwoUserAvatar;
        this.rankTwoUserName = rankTwoUserName;
        this.rankTwoUserTag = rankTwoUserTag;
    }

}
