/*
 * Holds the views of the share dialog layout as public final fields: text views for the share
 * targets and for the forward, report and cancel actions, plus the two divider views. A
 * ViewDataBinding subclass maps the inflated layout and passes each view into the protected
 * constructor, which only stores them. Callers then attach listeners or change text through these
 * fields.
 */
package com.project.snqu.share.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

public abstract class ShareDialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView circleShare;

  @NonNull
  public final AppCompatTextView forwardBtn;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final AppCompatTextView qqShare;

  @NonNull
  public final AppCompatTextView reportBtn;

  @NonNull
  public final AppCompatTextView wbShare;

  @NonNull
  public final AppCompatTextView wxShare;

  protected ShareDialogBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancel, AppCompatTextView circleShare, AppCompatTextView forwardBtn,
      View lineBottom, View lineTop, AppCompatTextView qqShare, AppCompatTextView reportBtn,
      AppCompatTextView wbShare, AppCompatTextView wxShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.circleShare = circleShare;
    this.forwardBtn = forwardBtn;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.qqShare = qqShare;
    this.reportBtn = reportBtn;
    this.wbShare = wbShare;
    this.wxShare = wxShare;
  }
}
