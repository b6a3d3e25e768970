/*
 * Gives callers typed, final references to every view of an order list item: avatar, user name,
 * status, order time, service time, payment, an operation text view and a divider. The subclass
 * resolves these from the inflated layout and passes them in. Code that fills an order row sets
 * text and images through these fields rather than looking views up by id.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.ralrora.yaymodule.view.order.OrderOperateTextView;

public abstract class AbstractOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final OrderOperateTextView operate;

  @NonNull
  public final AppCompatTextView payment;

  @NonNull
  public final AppCompatTextView serviceTime;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * The subclass's super call must match this parameter order. The views are only stored; no
   * listeners or tags are set on them.
   */
  protected AbstractOrderItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View divider, OrderOperateTextView operate, AppCompatTextView payment,
      AppCompatTextView serviceTime, AppCompatTextView status, AppCompatTextView time,
      AppCompatImageView avatar, AppCompatTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.operate = operate;
    this.payment = payment;
    this.serviceTime = serviceTime;
    this.status = status;
    this.time = time;
    this.avatar = avatar;
    this.userName = userName;
  }
}
