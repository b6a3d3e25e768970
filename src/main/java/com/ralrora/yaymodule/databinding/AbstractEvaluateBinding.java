/*
 * Holds direct references to the views of one layout: body text, a custom rating bar, a time
 * label, an avatar image and a user name label. A subclass finds these views in the inflated
 * layout and passes them to the constructor. Callers then reach each view through its public final
 * field.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrora.yaymodule.view.rating.CustomRatingBar;

public abstract class AbstractEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final CustomRatingBar rating;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView userName;

  protected AbstractEvaluateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView content, CustomRatingBar rating, AppCompatTextView time, ImageView avatar,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.rating = rating;
    this.time = time;
    this.avatar = avatar;
    this.userName = userName;
  }
}
