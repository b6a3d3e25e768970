/*
 * Binds a content preview layout rooted at a LinearLayoutCompat. mapBindings places the root at
 * slot 0 and the views listed in sViewsWithIds at slots 1 to 4. The private constructor casts them
 * into the base fields before tagging the root and scheduling a rebind, and mDirtyFlags, under
 * this object's lock, tracks whether that rebind is still pending.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;
import com.ralrora.v6.R;

public class ContentPreviewBindingImpl extends ContentPreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tx_time, 1);
    sViewsWithIds.put(R.id.tx_title, 2);
    sViewsWithIds.put(R.id.img, 3);
    sViewsWithIds.put(R.id.tx_content, 4);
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

  public ContentPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the array length, one more than the highest slot index, 4, used in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ContentPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // image is img (3), content is tx_content (4), title is tx_time (1) and subtitle is tx_title
    // (2).
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[3],
        (SpannableTextView) bindings[4], (AppCompatTextView) bindings[1],
        (AppCompatTextView) bindings[2]);
    this.rootLayout = (android.support.v7.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // The flags are taken and zeroed in one locked step, so an invalidateAll that arrives
    // afterwards sets 0x1 again and requests a new pass; no view is updated here.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
