/*
 * Holds public final references to fifteen views: TextViews, ImageViews, RelativeLayout
 * containers, a SpannableTextView and a Toolbar. Callers reach each view directly through these
 * fields instead of searching the layout. The protected constructor stores every view once, so
 * each field keeps the instance it was given. The class has no rebinding or variable logic of its
 * own; that belongs to whichever subclass supplies the views.
 */
package com.ralrora.yaymodule.databinding;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;

public abstract class PlayerListItemBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final TextView topLabel;
    @NonNull
    public final ImageView topIcon;
    @NonNull
    public final TextView middleLabel;
    @NonNull
    public final ImageView middleIcon;
    @NonNull
    public final ImageView bottomIcon;
    @NonNull
    public final RelativeLayout topContainer;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final SpannableTextView contentText;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final RelativeLayout actionContainer;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final RelativeLayout footerContainer;
    @NonNull
    public final TextView footerLabel;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
     * The fifteen view arguments are stored in the fields of the same name, so a subclass must
     * pass them in this exact order. Their types are checked only by the subclass that casts them.
     */
    protected PlayerListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView topLabel
        , ImageView topIcon
        , TextView middleLabel
        , ImageView middleIcon
        , ImageView bottomIcon
        , RelativeLayout topContainer
        , ImageView statusIcon
        , SpannableTextView contentText
        , ImageView actionIcon
        , RelativeLayout actionContainer
        , ImageView badgeIcon
        , ImageView arrowIcon
        , RelativeLayout footerContainer
        , TextView footerLabel
        , android.support.v7.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.topLabel = topLabel;
        this.topIcon = topIcon;
        this.middleLabel = middleLabel;
        this.middleIcon = middleIcon;
        this.bottomIcon = bottomIcon;
        this.topContainer = topContainer;
        this.statusIcon = statusIcon;
        this.contentText = contentText;
        this.actionIcon = actionIcon;
        this.actionContainer = actionContainer;
        this.badgeIcon = badgeIcon;
        this.arrowIcon = arrowIcon;
        this.footerContainer = footerContainer;
        this.footerLabel = footerLabel;
        this.toolbar = toolbar;
    }

}
