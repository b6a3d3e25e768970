/*
 * Holds typed references to a content preview layout's image, its spannable content text view and
 * two plain text views, title and subtitle. The constructor takes them in the order image,
 * content, title, subtitle, and first passes the binding component, root view and observed-field
 * count to ViewDataBinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;

public abstract class ContentPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final SpannableTextView content;

  @NonNull
  public final AppCompatTextView subtitle;

  protected ContentPreviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image, SpannableTextView content,
      AppCompatTextView title, AppCompatTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.content = content;
    this.title = title;
    this.subtitle = subtitle;
  }
}
