/*
 * Exposes thirteen views of a feeds home screen as public final fields for direct access: app bar,
 * collapsing toolbar, toolbar, refresh layout, feeds list, image views, text views and an actions
 * layout. A subclass supplies the views, together with the binding component, root and
 * observed-field count. The protected constructor forwards the first three values to
 * ViewDataBinding and stores each view unchanged.
 */
package com.ralrora.v6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.ralrora.v6.component.feeds.FeedsListView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public abstract class FeedsHomeBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final FeedsListView feedsList;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView shareImage;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Held like any other view; no listener or state is attached to it here.
     */
    @NonNull
    public final SmoothRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayoutCompat actionsLayout;
    @NonNull
    public final AppCompatTextView infoText;
    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Parameters follow the field order exactly. Because several share a type, swapping two of the
     * same type still compiles and silently binds the wrong view; titleText, subtitleText,
     * infoText and nameText are all AppCompatTextView.
     */
    protected FeedsHomeBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , AppCompatImageView backImage
        , AppCompatTextView titleText
        , FeedsListView feedsList
        , Toolbar toolbar
        , ImageView logoImage
        , AppCompatTextView subtitleText
        , AppCompatImageView shareImage
        , CollapsingToolbarLayout collapsingToolbar
        , SmoothRefreshLayout refreshLayout
        , LinearLayoutCompat actionsLayout
        , AppCompatTextView infoText
        , AppCompatTextView nameText
        ) {
        // The super call must come first, and each final field is then assigned once. @NonNull is
        // not enforced here, so a null argument is stored as-is.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backImage = backImage;
        this.titleText = titleText;
        this.feedsList = feedsList;
        this.toolbar = toolbar;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
        this.shareImage = shareImage;
        this.collapsingToolbar = collapsingToolbar;
        this.refreshLayout = refreshLayout;
        this.actionsLayout = actionsLayout;
        this.infoText = infoText;
        this.nameText = nameText;
    }
}
