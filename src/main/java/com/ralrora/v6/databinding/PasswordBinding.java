/*
 * Abstract data-binding class for a password-change layout. It holds the commit button, the
 * current and new password inputs, two divider lines, a title and a toolbar as final fields set
 * once by the constructor. It has no bindable variables.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class PasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCommit;

  @NonNull
  public final AppCompatEditText inputNewPassword;

  @NonNull
  public final AppCompatEditText inputPassword;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the views already resolved by the subclass from its binding array, in exactly this
   * parameter order.
   */
  protected PasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCommit, AppCompatEditText inputNewPassword,
      AppCompatEditText inputPassword, View line1, View line2, AppCompatTextView title,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.inputNewPassword = inputNewPassword;
    this.inputPassword = inputPassword;
    this.line1 = line1;
    this.line2 = line2;
    this.title = title;
    this.toolbar = toolbar;
  }
}
