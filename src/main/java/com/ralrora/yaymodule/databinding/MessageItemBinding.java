/*
 * Exposes the views of a message list item as public final fields: an icon plus text views for
 * title, content, tip and time. A subclass resolves the views from the inflated layout and passes
 * them, in this constructor's parameter order, up to ViewDataBinding along with the binding
 * component, root and observed-field count.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

public abstract class MessageItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView content;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView time;
    @NonNull
    public final AppCompatTextView tip;
    @NonNull
    public final AppCompatTextView title;

    protected MessageItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView content
        , AppCompatImageView icon
        , AppCompatTextView time
        , AppCompatTextView tip
        , AppCompatTextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.icon = icon;
        this.time = time;
        this.tip = tip;
        this.title = title;
    }

}
