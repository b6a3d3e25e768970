/*
 * Holds typed references to the three views of a hot-list row: one ImageView and two TextViews. A
 * subclass finds the views in the inflated tree and passes them to the constructor. The
 * constructor stores each one in a final public field, and callers fill the views directly through
 * those fields.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class HotListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hotIcon;

  @NonNull
  public final TextView hotNumber;

  @NonNull
  public final TextView hotTitle;

  protected HotListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView hotIcon, TextView hotNumber, TextView hotTitle) {
    super(bindingComponent, root, localFieldCount);
    this.hotIcon = hotIcon;
    this.hotNumber = hotNumber;
    this.hotTitle = hotTitle;
  }
}
