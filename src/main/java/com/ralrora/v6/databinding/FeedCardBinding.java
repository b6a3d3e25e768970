package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.ralrora.v6.style.EmojiTextView;
import com.ralrora.v6.style.ExpandTextView;

/**
 * Typed holder for a feed card. It exposes two images, a heading, a time label, and plain and
 * expandable text.
 */
public abstract class FeedCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final ExpandTextView expandContent;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final EmojiTextView content;

  @NonNull
  public final AppCompatTextView heading;

  /**
   * Parameters come in a different order from the field declarations. Callers must follow this
   * parameter list, not the field order.
   */
  protected FeedCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView cover, EmojiTextView content,
      AppCompatTextView time, AppCompatImageView icon, ExpandTextView expandContent,
      AppCompatTextView heading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.content = content;
    this.time = time;
    this.icon = icon;
    this.expandContent = expandContent;
    this.heading = heading;
  }
}
