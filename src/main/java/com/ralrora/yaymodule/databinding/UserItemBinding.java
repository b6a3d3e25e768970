/*
 * Exposes a user card's views as public final fields: a LinearLayoutCompat, name, price and tag
 * text views, picture and qrCode images, and a SexAgeTextView. The protected constructor takes
 * them alphabetically (layout, name, picture, price, qrCode, sexAndAge, tag). It passes the
 * binding component, root and observed-field count to ViewDataBinding, then stores each view in
 * the same-named field. Subclasses must supply the views in exactly that order.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import com.ralrora.yaymodule.view.text.SexAgeTextView;

public abstract class UserItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat layout;
    @NonNull
    public final AppCompatTextView name;
    @NonNull
    public final AppCompatImageView picture;
    @NonNull
    public final AppCompatTextView price;
    @NonNull
    public final AppCompatImageView qrCode;
    @NonNull
    public final SexAgeTextView sexAndAge;
    @NonNull
    public final AppCompatTextView tag;

    protected UserItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat layout
        , AppCompatTextView name
        , AppCompatImageView picture
        , AppCompatTextView price
        , AppCompatImageView qrCode
        , SexAgeTextView sexAndAge
        , AppCompatTextView tag
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.name = name;
        this.picture = picture;
        this.price = price;
        this.qrCode = qrCode;
        this.sexAndAge = sexAndAge;
        this.tag = tag;
    }

}
