/*
 * Holds typed references to the views of a membership offer layout: a buy button, a RoundRectView
 * content container, background and flag images, a description text and a RecyclerView of terms.
 * The constructor forwards the binding setup to ViewDataBinding and stores each view in a final
 * field.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class VipBase extends ViewDataBinding {
    @NonNull
    public final AppCompatButton buyButton;
    @NonNull
    public final RoundRectView contentView;
    @NonNull
    public final AppCompatImageView bgView;
    @NonNull
    public final AppCompatTextView desc;
    @NonNull
    public final RecyclerView termsList;
    @NonNull
    public final AppCompatImageView flagView;
    /**
     * The expected order is button, content view, background, description, terms list, flag. The
     * two AppCompatImageView arguments can be swapped without a compile error.
     */
    protected VipBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton buyButton, RoundRectView contentView, AppCompatImageView bgView, AppCompatTextView desc, RecyclerView termsList, AppCompatImageView flagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyButton = buyButton;
        this.contentView = contentView;
        this.bgView = bgView;
        this.desc = desc;
        this.termsList = termsList;
        this.flagView = flagView;
    }
}
