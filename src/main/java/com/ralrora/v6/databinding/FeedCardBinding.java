/*
 * Holds typed references to the six views of a feed card: thumbnail and avatar images, time and
 * nickname text views, an emoji-capable comment view and an expandable content container. The
 * constructor's parameter order (ivThumbnail, tvComment, tvTime, ivAvatar, contentContainer,
 * tvNickname) differs from the field order. Each argument is stored unchanged after
 * ViewDataBinding receives the component, root and observed-field count.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.ralrora.v6.style.EmojiTextView;
import com.ralrora.v6.style.ExpandTextView;

public abstract class FeedCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivThumbnail;

  @NonNull
  public final ExpandTextView contentContainer;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final EmojiTextView tvComment;

  @NonNull
  public final AppCompatTextView tvNickname;

  protected FeedCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivThumbnail, EmojiTextView tvComment,
      AppCompatTextView tvTime, AppCompatImageView ivAvatar, ExpandTextView contentContainer,
      AppCompatTextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbnail = ivThumbnail;
    this.tvComment = tvComment;
    this.tvTime = tvTime;
    this.ivAvatar = ivAvatar;
    this.contentContainer = contentContainer;
    this.tvNickname = tvNickname;
  }
}
