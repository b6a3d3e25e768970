/*
 * Exposes the one text view of an order-operation item layout as a public final field. The
 * subclass finds that view in the inflated layout and passes it to the constructor, along with the
 * root and the binding component.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

public abstract class AbstractItemOrderOperateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView content;

  protected AbstractItemOrderOperateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }
}
