/*
 * Holds the views of a screen built from an app bar with a banner, four text entries and a
 * divider, above a recycler view. In the shown subclass, all of these sit inside a
 * SmoothRefreshLayout root. The subclass passes the views it finds in the inflated layout into the
 * constructor. Screen code then drives the banner, the list and the refresh state through these
 * fields.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralrora.yaymodule.view.banner.YAYBannerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public abstract class AbstractPlayBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final YAYBannerView playBanner;

  @NonNull
  public final TextView playNewUser;

  @NonNull
  public final TextView playRanking;

  @NonNull
  public final TextView playRecommendUser;

  @NonNull
  public final TextView playRecruit;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * In the shown subclass this is the same object as the binding root, because it is filled from
   * slot zero of the mapped views.
   */
  @NonNull
  public final SmoothRefreshLayout refreshLayout;

  protected AbstractPlayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View divider, YAYBannerView playBanner, TextView playNewUser,
      TextView playRanking, TextView playRecommendUser, TextView playRecruit,
      RecyclerView recyclerView, SmoothRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.divider = divider;
    this.playBanner = playBanner;
    this.playNewUser = playNewUser;
    this.playRanking = playRanking;
    this.playRecommendUser = playRecommendUser;
    this.playRecruit = playRecruit;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
