/*
 * Holds a single SpannableTextView reference, stored once by the constructor from the view a
 * subclass supplies; callers set its content directly through the public spannableText field.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;

public abstract class SpannableTextBinding2 extends ViewDataBinding {
  @NonNull
  public final SpannableTextView spannableText;

  protected SpannableTextBinding2(DataBindingComponent bindingComponent, View root,
      int localFieldCount, SpannableTextView spannableText) {
    super(bindingComponent, root, localFieldCount);
    this.spannableText = spannableText;
  }
}
