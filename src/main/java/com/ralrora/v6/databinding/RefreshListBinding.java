/*
 * Abstract data-binding class for a toolbar-and-refreshable-list layout. It holds a
 * HeaderAndFooterRecyclerView, the SmoothRefreshLayout around it and a Toolbar as final fields,
 * each set once by the constructor. It declares no bindable variables.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
  @NonNull
  public final HeaderAndFooterRecyclerView recyclerView;

  @NonNull
  public final SmoothRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives the three views already resolved by a subclass, in this order.
   */
  protected RefreshListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HeaderAndFooterRecyclerView recyclerView,
      SmoothRefreshLayout refreshLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }
}
