/*
 * Abstract data-binding class for a phone-verification layout. It holds a clear-phone button, a
 * commit button, a close button, the phone and code inputs, and two divider lines. It also holds a
 * logo, a title and a text view for the verification code, all as final fields. The constructor
 * assigns each field once from views resolved by a subclass, and the class declares no bindable
 * variables.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

public abstract class PhoneVerificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView clearPhoneBtn;

  @NonNull
  public final AppCompatButton commitBtn;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView codeTextView;

  /**
   * Parameter order must match the subclass's casts from its binding array; for example,
   * clearPhoneBtn is passed first though its view sits in slot 4.
   */
  protected PhoneVerificationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView clearPhoneBtn, AppCompatButton commitBtn,
      AppCompatImageView closeBtn, AppCompatEditText phoneEdit, AppCompatEditText codeEdit,
      View line1, View line2, AppCompatImageView logo, AppCompatTextView title,
      AppCompatTextView codeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearPhoneBtn = clearPhoneBtn;
    this.commitBtn = commitBtn;
    this.closeBtn = closeBtn;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.line1 = line1;
    this.line2 = line2;
    this.logo = logo;
    this.title = title;
    this.codeTextView = codeTextView;
  }
}
