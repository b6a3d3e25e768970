package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;

/**
 * Typed holder for an article header: a badge image, a main image and a spannable text view, all
 * non-null once constructed.
 */
public abstract class ArticleHeadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final SpannableTextView text;

  /**
   * Arguments are stored as given. Callers must match this parameter order.
   */
  protected ArticleHeadBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView badge, AppCompatImageView image,
      SpannableTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.image = image;
    this.text = text;
  }
}
