/*
 * Holds a single TextView reference, set once by the constructor from the view a subclass
 * supplies; callers set its text directly through the public field.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class SimpleTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  protected SimpleTextBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView text) {
    super(bindingComponent, root, localFieldCount);
    this.text = text;
  }
}
