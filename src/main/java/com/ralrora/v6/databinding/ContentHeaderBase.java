/*
 * Holds typed references to the views of a content header: a divider, an icon, a header view,
 * title, subtitle and extra texts, and a badge. The constructor forwards the binding component,
 * root and local field count to ViewDataBinding, then stores each view once in a final field.
 * Subclasses look the views up and pass them in.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.ralrora.v6.component.item.ItemContentHeaderView;

public abstract class ContentHeaderBase extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ItemContentHeaderView headerView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView badge;
    @NonNull
    public final AppCompatTextView extraText;
    /**
     * The views must come in the order divider, icon, header view, title, subtitle, badge, extra
     * text. Swapping two views of the same type still compiles but binds the wrong widget to the
     * field.
     */
    protected ContentHeaderBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View divider, AppCompatImageView icon, ItemContentHeaderView headerView, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatImageView badge, AppCompatTextView extraText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.icon = icon;
        this.headerView = headerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badge = badge;
        this.extraText = extraText;
    }
}
