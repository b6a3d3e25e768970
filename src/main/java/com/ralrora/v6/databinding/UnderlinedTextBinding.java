/*
 * Holds a single typed reference to an UnderlinedTextView, supplied by a subclass and stored as
 * given after the binding component, root view and observed-field count are passed to
 * ViewDataBinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralrora.v6.style.view.UnderlinedTextView;

public abstract class UnderlinedTextBinding extends ViewDataBinding {
  @NonNull
  public final UnderlinedTextView underlinedText;

  protected UnderlinedTextBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, UnderlinedTextView underlinedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.underlinedText = underlinedText;
  }
}
