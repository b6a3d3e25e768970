/*
 * Keeps final references to the eighteen views of one layout so screen code can reach them as
 * fields. Four rows each pair a RelativeLayout with a value view inside it, and three of those
 * rows also carry an extra image view. Two fields are emoji-capable edit texts, and the content
 * sits in a custom EditProfileLinearLayoutCompat. The abstract class is filled only through its
 * protected constructor, which a subclass calls after locating every view, and each field is
 * assigned once there.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralrora.v6.style.view.ContainsEmojiEditText;
import com.ralrora.v6.view.EditProfileLinearLayoutCompat;

public abstract class EditProfileBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditProfileLinearLayoutCompat editProfileLayout;
    @NonNull
    public final AppCompatTextView hideText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView txAccountSecurity;
    @NonNull
    public final AppCompatImageView userAvatar;
    @NonNull
    public final RelativeLayout userAvatarLayout;
    @NonNull
    public final AppCompatImageView userAvatarNext;
    @NonNull
    public final AppCompatTextView userLocation;
    @NonNull
    public final RelativeLayout userLocationLayout;
    @NonNull
    public final AppCompatImageView userLocationNext;
    @NonNull
    public final ContainsEmojiEditText userNick;
    @NonNull
    public final RelativeLayout userNickLayout;
    @NonNull
    public final AppCompatTextView userSave;
    @NonNull
    public final AppCompatTextView userSex;
    @NonNull
    public final RelativeLayout userSexLayout;
    @NonNull
    public final AppCompatImageView userSexNext;
    @NonNull
    public final ContainsEmojiEditText userSign;
    @NonNull
    public final AppCompatTextView userSignTitle;

    /**
     * The eighteen view parameters share types heavily: six are AppCompatTextView, four
     * RelativeLayout and four AppCompatImageView. The compiler therefore cannot catch swapped
     * arguments, and a subclass must pass each view in exactly this order.
     */
    protected EditProfileBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , EditProfileLinearLayoutCompat editProfileLayout
            , AppCompatTextView hideText
            , Toolbar toolbar
            , AppCompatTextView txAccountSecurity
            , AppCompatImageView userAvatar
            , RelativeLayout userAvatarLayout
            , AppCompatImageView userAvatarNext
            , AppCompatTextView userLocation
            , RelativeLayout userLocationLayout
            , AppCompatImageView userLocationNext
            , ContainsEmojiEditText userNick
            , RelativeLayout userNickLayout
            , AppCompatTextView userSave
            , AppCompatTextView userSex
            , RelativeLayout userSexLayout
            , AppCompatImageView userSexNext
            , ContainsEmojiEditText userSign
            , AppCompatTextView userSignTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.editProfileLayout = editProfileLayout;
        this.hideText = hideText;
        this.toolbar = toolbar;
        this.txAccountSecurity = txAccountSecurity;
        this.userAvatar = userAvatar;
        this.userAvatarLayout = userAvatarLayout;
        this.userAvatarNext = userAvatarNext;
        this.userLocation = userLocation;
        this.userLocationLayout = userLocationLayout;
        this.userLocationNext = userLocationNext;
        this.userNick = userNick;
        this.userNickLayout = userNickLayout;
        this.userSave = userSave;
        this.userSex = userSex;
        this.userSexLayout = userSexLayout;
        this.userSexNext = userSexNext;
        this.userSign = userSign;
        this.userSignTitle = userSignTitle;
    }
}
