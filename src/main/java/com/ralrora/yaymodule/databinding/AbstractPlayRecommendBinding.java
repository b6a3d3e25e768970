/*
 * Holds the views of a list screen: two text entries and a divider above a recycler view. It also
 * holds a SmoothRefreshLayout, which the shown subclass takes from the root slot of the mapped
 * views. The constructor only stores what the subclass passes in. The fields are final, so the
 * same view objects are used for the binding's whole life.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public abstract class AbstractPlayRecommendBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView playNewUser;

  @NonNull
  public final TextView playRecommendUser;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmoothRefreshLayout refreshLayout;

  protected AbstractPlayRecommendBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView playNewUser, TextView playRecommendUser, RecyclerView recyclerView,
      SmoothRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.playNewUser = playNewUser;
    this.playRecommendUser = playRecommendUser;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
