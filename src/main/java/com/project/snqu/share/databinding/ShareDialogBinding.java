/*
 * Binds the share dialog layout, whose root is a ConstraintLayout, to the fields of
 * ShareDialogBaseBinding through Android data binding. The static table gives each view ID a slot
 * in the array that mapBindings fills from the inflated view tree, with slot 0 being the root. The
 * private constructor then hands slots 1 to 9 to the base class by position. The layout declares
 * no variables, so the dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings
 * only sets and clears one bit.
 */
package com.project.snqu.share.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.project.snqu.share.R;

public class ShareDialogBinding extends ShareDialogBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers must stay in step with the indexes cast in the private constructor and with the
    // count of 10 passed to mapBindings. For example, cancel is stored at 9 and read back as
    // bindings[9].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.circle_share, 1);
    sViewsWithIds.put(R.id.wx_share, 2);
    sViewsWithIds.put(R.id.qq_share, 3);
    sViewsWithIds.put(R.id.wb_share, 4);
    sViewsWithIds.put(R.id.line_top, 5);
    sViewsWithIds.put(R.id.forward_btn, 6);
    sViewsWithIds.put(R.id.report_btn, 7);
    sViewsWithIds.put(R.id.line_bottom, 8);
    sViewsWithIds.put(R.id.cancel, 9);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ShareDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ShareDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (android.support.v7.widget.AppCompatTextView) bindings[9]
      , (android.support.v7.widget.AppCompatTextView) bindings[1]
      , (android.support.v7.widget.AppCompatTextView) bindings[6]
      , (android.view.View) bindings[8]
      , (android.view.View) bindings[5]
      , (android.support.v7.widget.AppCompatTextView) bindings[3]
      , (android.support.v7.widget.AppCompatTextView) bindings[7]
      , (android.support.v7.widget.AppCompatTextView) bindings[4]
      , (android.support.v7.widget.AppCompatTextView) bindings[2]
      );
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag records this binding on the root view so it can be found from that view later.
    // invalidateAll then marks the single dirty bit so the first rebind runs.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
