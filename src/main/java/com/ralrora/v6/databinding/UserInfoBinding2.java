/*
 * Holds typed references to a user-info row: an avatar ImageView and a SpannableTextView for its
 * content, each stored once by the constructor.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;

public abstract class UserInfoBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final SpannableTextView contentText;

  /**
   * Takes contentText before avatarImage, the reverse of the field order.
   */
  protected UserInfoBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount,
      SpannableTextView contentText, ImageView avatarImage) {
    super(bindingComponent, root, localFieldCount);
    this.contentText = contentText;
    this.avatarImage = avatarImage;
  }
}
