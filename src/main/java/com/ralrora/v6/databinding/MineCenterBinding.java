/*
 * Holds typed references to the parts of the mine center screen, eleven in all, one of which is a
 * binding for an included layout rather than a view. The constructor stores each argument and
 * registers that included binding with the superclass. The two bindings are therefore linked from
 * the moment this object exists.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class MineCenterBinding extends ViewDataBinding {
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final android.view.View dividerLine;
    @NonNull
    public final com.ralrora.v6.component.account.MineHeadConstraintLayoutComponet headerView;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView toolbarAvatar;
    @NonNull
    public final com.flyco.tablayout.CommonTabLayout tabLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final com.ralrora.v6.component.account.HorizontalGalleryViewComponet imageBanner;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat imagesLayout;
    /**
     * A FollowSendMsgBaseBinding for an included layout. Its own views are reached through its
     * fields, not through this class.
     */
    @NonNull
    public final com.ralrora.v6.databinding.FollowSendMsgBaseBinding bottomBar;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    /**
     * The view and binding arguments follow field declaration order and are stored unchanged. The
     * subclass shown passes a localFieldCount of 1.
     */
    protected MineCenterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.support.design.widget.AppBarLayout appBarLayout, android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout, android.view.View dividerLine, com.ralrora.v6.component.account.MineHeadConstraintLayoutComponet headerView, android.support.v7.widget.AppCompatImageView toolbarAvatar, com.flyco.tablayout.CommonTabLayout tabLayout, android.support.v7.widget.Toolbar toolbar, com.ralrora.v6.component.account.HorizontalGalleryViewComponet imageBanner, android.support.v7.widget.LinearLayoutCompat imagesLayout, com.ralrora.v6.databinding.FollowSendMsgBaseBinding bottomBar, android.support.v4.view.ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.dividerLine = dividerLine;
        this.headerView = headerView;
        this.toolbarAvatar = toolbarAvatar;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.imageBanner = imageBanner;
        this.imagesLayout = imagesLayout;
        this.bottomBar = bottomBar;
        // setContainedBinding makes this binding the container of bottomBar. A rebind that
        // bottomBar requests is then routed through this binding instead of being scheduled on its
        // own.
        setContainedBinding(this.bottomBar);;
        this.viewPager = viewPager;
    }

}
