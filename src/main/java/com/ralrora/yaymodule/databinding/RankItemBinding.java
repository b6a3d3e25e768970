/*
 * Exposes a ranking row's views as public final fields: an avatar image, follow, name, number and
 * vip text views, and a SexAgeTextView. The protected constructor takes them in alphabetical
 * parameter order, which a subclass must match when it passes the looked-up views. It then hands
 * the binding component, root and observed-field count to ViewDataBinding.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrora.yaymodule.view.text.SexAgeTextView;

public abstract class RankItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView follow;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView number;
    @NonNull
    public final SexAgeTextView sexAge;
    @NonNull
    public final TextView vip;

    protected RankItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView avatar
        , TextView follow
        , TextView name
        , TextView number
        , SexAgeTextView sexAge
        , TextView vip
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.follow = follow;
        this.name = name;
        this.number = number;
        this.sexAge = sexAge;
        this.vip = vip;
    }

}
