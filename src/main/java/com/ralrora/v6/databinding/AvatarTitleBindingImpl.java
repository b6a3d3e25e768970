/*
 * Wraps an inflated avatar-and-title layout whose root is a LinearLayoutCompat. mapBindings fills
 * a three-slot array from the root and sViewsWithIds, and the private constructor casts the slots
 * into the base fields and then requests a first rebind. The dirty flag is read and written only
 * inside synchronized blocks, so invalidateAll, hasPendingBindings and executeBindings agree on
 * whether a rebind is pending.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralrora.v6.R;
import com.ralrora.v6.style.view.CircleImageView;

public class AvatarTitleBindingImpl extends AvatarTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.img_header, 1);
    sViewsWithIds.put(R.id.name, 2);
  }

  // views
  @NonNull
  private final android.support.v7.widget.LinearLayoutCompat rootLayout;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  // runtime
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit stands for the whole binding because the class holds no variables; any
      // nonzero value makes hasPendingBindings return true until executeBindings clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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

  public AvatarTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AvatarTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // avatar comes from img_header at slot 1 and title from name at slot 2; a view of another type
    // in either slot makes the cast throw ClassCastException.
    super(bindingComponent, root, 0, (CircleImageView) bindings[1],
        (android.support.v7.widget.AppCompatTextView) bindings[2]);
    this.rootLayout = (android.support.v7.widget.LinearLayoutCompat) bindings[0];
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
