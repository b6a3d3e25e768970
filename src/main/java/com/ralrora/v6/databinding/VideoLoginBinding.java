/*
 * Abstract data-binding class for a login screen with a video background. It holds a VideoView,
 * phone, QQ and WeChat login image buttons, a volume icon, a logo, a title and tip text, two
 * divider lines and a text button. The layout root is exposed as the public field `root`. Every
 * field is final and assigned once by the constructor, and no bindable variables are declared.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.VideoView;

public abstract class VideoLoginBinding extends ViewDataBinding {
  @NonNull
  public final View endLine;

  /**
   * The root ConstraintLayout is a public field here, so the implementing class uses this field
   * rather than keeping its own.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView loginTipText;

  @NonNull
  public final AppCompatTextView loginTitle;

  @NonNull
  public final AppCompatImageView phoneLoginBtn;

  @NonNull
  public final AppCompatImageView qqLoginBtn;

  @NonNull
  public final View startLine;

  @NonNull
  public final AppCompatImageView v6Logo;

  @NonNull
  public final AppCompatTextView vectorBtn;

  @NonNull
  public final VideoView videoPlayerView;

  @NonNull
  public final AppCompatImageView videoVolume;

  @NonNull
  public final AppCompatImageView wxLoginBtn;

  protected VideoLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View endLine, ConstraintLayout root,
      AppCompatTextView loginTipText, AppCompatTextView loginTitle,
      AppCompatImageView phoneLoginBtn, AppCompatImageView qqLoginBtn, View startLine,
      AppCompatImageView v6Logo, AppCompatTextView vectorBtn, VideoView videoPlayerView,
      AppCompatImageView videoVolume, AppCompatImageView wxLoginBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endLine = endLine;
    this.root = root;
    this.loginTipText = loginTipText;
    this.loginTitle = loginTitle;
    this.phoneLoginBtn = phoneLoginBtn;
    this.qqLoginBtn = qqLoginBtn;
    this.startLine = startLine;
    this.v6Logo = v6Logo;
    this.vectorBtn = vectorBtn;
    this.videoPlayerView = videoPlayerView;
    this.videoVolume = videoVolume;
    this.wxLoginBtn = wxLoginBtn;
  }
}
