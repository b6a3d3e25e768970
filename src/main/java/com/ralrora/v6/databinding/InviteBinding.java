/*
 * Holds typed references to an invitation row's circular avatar, name text view and action text
 * view. The constructor takes them in the order avatar, name, action and stores them as given
 * after ViewDataBinding receives the binding component, root view and observed-field count.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.ralrora.v6.style.view.CircleImageView;

public abstract class InviteBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatTextView action;

  @NonNull
  public final AppCompatTextView name;

  protected InviteBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatar, AppCompatTextView name,
      AppCompatTextView action) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.name = name;
    this.action = action;
  }
}
