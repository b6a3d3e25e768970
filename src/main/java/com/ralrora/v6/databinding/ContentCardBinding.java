/*
 * Holds typed references to four views of a content card: an icon image, an emoji-capable text
 * view, a time text view and an expandable text view. The constructor takes them in the order
 * icon, content, time, expandContent, which differs from the field order, so callers must follow
 * the parameter order.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import com.ralrora.v6.style.EmojiTextView;
import com.ralrora.v6.style.ExpandTextView;

public abstract class ContentCardBinding extends ViewDataBinding {
  @NonNull
  public final ExpandTextView expandContent;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final EmojiTextView content;

  protected ContentCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, EmojiTextView content, AppCompatTextView time,
      ExpandTextView expandContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.content = content;
    this.time = time;
    this.expandContent = expandContent;
  }
}
