/*
 * Gives typed access to the views of a skill product card: cover image, name, a level view, order
 * count, service tag, current price in a SpannableTextView, and original price. The subclass
 * locates each view in the inflated layout and passes it to the constructor. Callers fill the card
 * through these final fields.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;
import com.ralrora.yaymodule.view.text.LevelTextView;

public abstract class AbstractSkillProductBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final LevelTextView level;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final SpannableTextView nowPrice;

  @NonNull
  public final AppCompatTextView orderCount;

  @NonNull
  public final AppCompatTextView oriPrice;

  @NonNull
  public final AppCompatTextView serviceTag;

  /**
   * Arguments arrive in alphabetical field order rather than layout order, so the subclass must
   * map each mapped-view slot to the matching parameter.
   */
  protected AbstractSkillProductBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cover, LevelTextView level, AppCompatTextView name,
      SpannableTextView nowPrice, AppCompatTextView orderCount, AppCompatTextView oriPrice,
      AppCompatTextView serviceTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.level = level;
    this.name = name;
    this.nowPrice = nowPrice;
    this.orderCount = orderCount;
    this.oriPrice = oriPrice;
    this.serviceTag = serviceTag;
  }
}
