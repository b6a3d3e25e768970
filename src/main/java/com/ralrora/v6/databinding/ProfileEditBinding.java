/*
 * Holds typed references to a profile-editing screen's views: a toolbar, a header title and
 * subtitle, an icon, an action text, two labels, two EditText inputs and two value texts. A
 * subclass finds the views in the inflated tree and passes them to the constructor once, which
 * stores each in a final field.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final EditText inputOne;

  @NonNull
  public final EditText inputTwo;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  /**
   * Parameter order differs from field order; for example, headerTitle comes after inputTwo. A
   * subclass must pass views in this position, and TextView arguments that share a type still
   * compile when swapped.
   */
  protected ProfileEditBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView actionText, TextView headerSubtitle, ImageView iconImage,
      EditText inputOne, TextView labelOne, TextView labelTwo, EditText inputTwo,
      TextView headerTitle, TextView valueOne, TextView valueTwo, Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.actionText = actionText;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
    this.iconImage = iconImage;
    this.inputOne = inputOne;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.inputTwo = inputTwo;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.toolbar = toolbar;
  }
}
