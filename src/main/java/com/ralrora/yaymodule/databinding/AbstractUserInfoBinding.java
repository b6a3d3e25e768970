/*
 * Holds a round avatar image and four text views, first to fourth, that make up a user info block.
 * The subclass passes these views to the constructor, which keeps them in final fields. Callers
 * then set the avatar and the four lines of text directly.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.ralrora.v6.style.view.RoundImageView;

public abstract class AbstractUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  protected AbstractUserInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RoundImageView avatarImage, AppCompatTextView firstText, AppCompatTextView secondText,
      AppCompatTextView thirdText, AppCompatTextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
