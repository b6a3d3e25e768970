/*
 * Holds typed references to a rank card's rounded card container, its circular avatar and three
 * text views for name, rank and score. The constructor takes them in the order cardView, avatar,
 * name, rank, score, and stores each unchanged after passing the binding component, root view and
 * observed-field count to ViewDataBinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.ralrora.v6.style.view.CircleImageView;

public abstract class RankCardBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectView cardView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatTextView rank;

  @NonNull
  public final AppCompatTextView score;

  @NonNull
  public final AppCompatTextView name;

  protected RankCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundRectView cardView, CircleImageView avatar, AppCompatTextView name,
      AppCompatTextView rank, AppCompatTextView score) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.avatar = avatar;
    this.name = name;
    this.rank = rank;
    this.score = score;
  }
}
