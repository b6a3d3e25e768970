/*
 * Holds typed references to seven views of a moment item: cover, play, share and publish-time
 * image views, title and record-time text views, and a spannable description. The constructor
 * assigns each parameter to the field of the same name after ViewDataBinding receives the
 * component, root and observed-field count.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;

public abstract class MomentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final SpannableTextView description;

  @NonNull
  public final ImageView publishTime;

  protected MomentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, TextView title, ImageView playButton, ImageView shareButton,
      TextView recordTime, SpannableTextView description, ImageView publishTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.title = title;
    this.playButton = playButton;
    this.shareButton = shareButton;
    this.recordTime = recordTime;
    this.description = description;
    this.publishTime = publishTime;
  }
}
