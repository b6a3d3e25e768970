/*
 * Builds an InviteBinding over a layout rooted at an UnderlineConstraintLayout. A four-slot array
 * from mapBindings holds the root and three id-tagged views, which the private constructor casts
 * into the base fields before tagging the root and requesting a rebind. No variables or observable
 * fields exist, so setVariable stores nothing, onFieldChange always returns false and
 * executeBindings just clears mDirtyFlags.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.ralrora.v6.R;
import com.ralrora.v6.style.view.CircleImageView;

public class InviteBindingImpl extends InviteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.img_header, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.txt_invitation_btn, 3);
  }

  // views
  @NonNull
  private final com.ralrora.v6.style.view.UnderlineConstraintLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  // runtime
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checked under the same lock that invalidateAll and executeBindings use, so the 0x1 set by
    // the constructor is visible here until a rebind clears it.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  public InviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private InviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // avatar is img_header (1), name is name (2) and action is txt_invitation_btn (3).
    super(bindingComponent, root, 0, (CircleImageView) bindings[1],
        (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
    this.rootLayout = (com.ralrora.v6.style.view.UnderlineConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
