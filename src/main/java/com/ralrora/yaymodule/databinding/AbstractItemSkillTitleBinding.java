/*
 * Gives typed access to the two text views of a title-and-value row. The subclass finds both views
 * in the inflated layout and hands them to the constructor, which keeps them in final fields that
 * never change afterward.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

public abstract class AbstractItemSkillTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView valueView;

  protected AbstractItemSkillTitleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, AppCompatTextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.valueView = valueView;
  }
}
