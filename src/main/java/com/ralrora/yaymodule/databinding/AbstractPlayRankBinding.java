/*
 * Combines a nested binding for an included top-ranking layout with a recycler view for the rest
 * of the list.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class AbstractPlayRankBinding extends ViewDataBinding {
  @NonNull
  public final RankListBinding rankTopLayout;

  @NonNull
  public final RecyclerView recyclerView;

  protected AbstractPlayRankBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RankListBinding rankTopLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankTopLayout = rankTopLayout;
    // Registers the included binding as contained in this one, so its rebind requests go through
    // this parent. This call must come after the assignment above because it reads the field.
    setContainedBinding(this.rankTopLayout);
    this.recyclerView = recyclerView;
  }
}
