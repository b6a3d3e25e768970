/*
 * Holds final references to sixteen views of the profile header, so calling code can set text and
 * images and attach click handlers without looking up ids. A subclass maps the layout and passes
 * every view to the one protected constructor. The constructor stores each view in the field of
 * the same name and hands the local field count on to ViewDataBinding.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * The header of the mine/profile page (a merge layout: the avatar is its first top-level view).
 */
public abstract class MineCenterHeaderBinding extends android.databinding.ViewDataBinding {

    /**
     * Three of the btn fields are text views and btnSetting is an image view, so a subclass's
     * casts must match these types.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnAddFb;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView btnSetting;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnTopUp;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnVip;
    @NonNull
    public final com.ralrora.v6.style.view.CircleImageView ivAvatar;
    /**
     * The two LinearLayout fields are containers; changing the visibility of one changes it for
     * all of its children together.
     */
    @NonNull
    public final android.widget.LinearLayout layoutSelfOnly;
    @NonNull
    public final android.widget.LinearLayout layoutVipExpire;
    /**
     * tvCollection, tvFans, tvFollow and tvVCoin are SpannableTextView, while the other text
     * fields are AppCompatTextView; code that sets them must use the matching widget's methods.
     */
    @NonNull
    public final com.ralrora.core.ui.widgets.textview.stv.SpannableTextView tvCollection;
    @NonNull
    public final com.ralrora.core.ui.widgets.textview.stv.SpannableTextView tvFans;
    @NonNull
    public final com.ralrora.core.ui.widgets.textview.stv.SpannableTextView tvFollow;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvLevel;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvNickname;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvSelfDesc;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvUserInfo;
    @NonNull
    public final com.ralrora.core.ui.widgets.textview.stv.SpannableTextView tvVCoin;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvVipExpire;

    /**
     * Parameters are sorted by name, and a subclass must pass its mapped views in exactly this
     * order. Two views of the same type, such as tvFans and tvFollow, would still compile if
     * swapped, but each field would then point at the other view.
     */
    protected MineCenterHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatTextView btnAddFb
        , android.support.v7.widget.AppCompatImageView btnSetting
        , android.support.v7.widget.AppCompatTextView btnTopUp
        , android.support.v7.widget.AppCompatTextView btnVip
        , com.ralrora.v6.style.view.CircleImageView ivAvatar
        , android.widget.LinearLayout layoutSelfOnly
        , android.widget.LinearLayout layoutVipExpire
        , com.ralrora.core.ui.widgets.textview.stv.SpannableTextView tvCollection
        , com.ralrora.core.ui.widgets.textview.stv.SpannableTextView tvFans
        , com.ralrora.core.ui.widgets.textview.stv.SpannableTextView tvFollow
        , android.support.v7.widget.AppCompatTextView tvLevel
        , android.support.v7.widget.AppCompatTextView tvNickname
        , android.support.v7.widget.AppCompatTextView tvSelfDesc
        , android.support.v7.widget.AppCompatTextView tvUserInfo
        , com.ralrora.core.ui.widgets.textview.stv.SpannableTextView tvVCoin
        , android.support.v7.widget.AppCompatTextView tvVipExpire
    ) {
        // The local field count goes to ViewDataBinding unchanged; this class keeps no other state
        // beyond the sixteen views.
        super(bindingComponent, root, localFieldCount);
        this.btnAddFb = btnAddFb;
        this.btnSetting = btnSetting;
        this.btnTopUp = btnTopUp;
        this.btnVip = btnVip;
        this.ivAvatar = ivAvatar;
        this.layoutSelfOnly = layoutSelfOnly;
        this.layoutVipExpire = layoutVipExpire;
        this.tvCollection = tvCollection;
        this.tvFans = tvFans;
        this.tvFollow = tvFollow;
        this.tvLevel = tvLevel;
        this.tvNickname = tvNickname;
        this.tvSelfDesc = tvSelfDesc;
        this.tvUserInfo = tvUserInfo;
        this.tvVCoin = tvVCoin;
        this.tvVipExpire = tvVipExpire;
    }
}
