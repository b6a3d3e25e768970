/*
 * Holds typed references to a VIP offer card: a title, the current and old prices, a promotion
 * text and their ConstraintLayout container. The constructor stores each view once.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

public abstract class VipBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nowPrice;

  @NonNull
  public final AppCompatTextView oldPrice;

  @NonNull
  public final AppCompatTextView promotion;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout vipContainer;

  /**
   * Four of the five parameters are AppCompatTextView, so a subclass that swaps two of them still
   * compiles.
   */
  protected VipBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      AppCompatTextView nowPrice, AppCompatTextView oldPrice, AppCompatTextView promotion,
      AppCompatTextView title, ConstraintLayout vipContainer) {
    super(bindingComponent, root, localFieldCount);
    this.nowPrice = nowPrice;
    this.oldPrice = oldPrice;
    this.promotion = promotion;
    this.title = title;
    this.vipContainer = vipContainer;
  }
}
