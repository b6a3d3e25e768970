/*
 * Holds typed references to three views of an article header layout: two images and a spannable
 * text view. A subclass constructor passes them in, and they stay fixed for the binding's life,
 * while the superclass ViewDataBinding receives the binding component, root view and count of
 * observed fields.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;

public abstract class ArticleHeadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final SpannableTextView text;

  protected ArticleHeadBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image, AppCompatImageView avatar,
      SpannableTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.avatar = avatar;
    this.text = text;
  }
}
