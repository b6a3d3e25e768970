/*
 * Holds typed references to a circular avatar image and a title text view of one layout. A
 * subclass constructor sets them once and also hands the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.ralrora.v6.style.view.CircleImageView;

public abstract class AvatarTitleBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatTextView title;

  protected AvatarTitleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatar, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.title = title;
  }
}
