/*
 * Exposes the views of a user profile screen as public final fields: avatar, counters, wallet
 * views, dividers, friend list and setting button. A subclass maps its layout and passes the views
 * through the protected constructor, which assigns each one once. Fields are declared in a
 * different order from the parameters. addFbText is declared after the constructor, which Java
 * allows for a final field assigned inside it.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;
import com.ralrora.v6.style.view.CircleImageView;

public abstract class UserProfileBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final SpannableTextView collectText;
    @NonNull
    public final RoundRectView coverView;
    @NonNull
    public final SpannableTextView followerText;
    @NonNull
    public final SpannableTextView followingText;
    @NonNull
    public final RecyclerView friendList;
    @NonNull
    public final AppCompatTextView memberText;
    /**
     * The three divider fields are typed as plain View, so the layout may use any view class for
     * them.
     */
    @NonNull
    public final View line;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final AppCompatTextView nickNameText;
    @NonNull
    public final AppCompatTextView playLabel;
    @NonNull
    public final AppCompatImageView settingButton;
    @NonNull
    public final AppCompatTextView topUpText;
    @NonNull
    public final SpannableTextView walletText;
    @NonNull
    public final Group walletGroup;
    /**
     * The parameters start with coverView and avatar and end with walletGroup. A subclass must
     * pass views in exactly this order, and same-typed neighbours such as followerText and
     * followingText can be swapped without a compile error.
     */
    protected UserProfileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RoundRectView coverView
        , CircleImageView avatar
        , View line
        , View line2
        , View line3
        , AppCompatTextView playLabel
        , RecyclerView friendList
        , AppCompatImageView settingButton
        , AppCompatTextView addFbText
        , SpannableTextView collectText
        , SpannableTextView followerText
        , SpannableTextView followingText
        , AppCompatTextView memberText
        , AppCompatTextView nickNameText
        , AppCompatTextView topUpText
        , SpannableTextView walletText
        , Group walletGroup
    ) {
        // localFieldCount sizes the base class's table of observed fields. MyProfileBinding passes
        // 0.
        super(bindingComponent, root, localFieldCount);
        this.coverView = coverView;
        this.avatar = avatar;
        this.line = line;
        this.line2 = line2;
        this.line3 = line3;
        this.playLabel = playLabel;
        this.friendList = friendList;
        this.settingButton = settingButton;
        this.addFbText = addFbText;
        this.collectText = collectText;
        this.followerText = followerText;
        this.followingText = followingText;
        this.memberText = memberText;
        this.nickNameText = nickNameText;
        this.topUpText = topUpText;
        this.walletText = walletText;
        this.walletGroup = walletGroup;
    }
    @NonNull
    public final AppCompatTextView addFbText;

}
