/*
 * Binds a moment item layout rooted at a ConstraintLayout. mapBindings collects the root and seven
 * id-tagged views into an eight-slot array, and the private constructor casts each slot into a
 * base field, clears the root's tag, registers this binding on the root and calls invalidateAll.
 * mDirtyFlags, shared under this object's lock, records whether a rebind is pending, and
 * executeBindings clears it without touching any view.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;
import com.ralrora.v6.R;

public class MomentBindingImpl extends MomentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.moment_cover, 1);
    sViewsWithIds.put(R.id.moment_play, 2);
    sViewsWithIds.put(R.id.moment_record_time, 3);
    sViewsWithIds.put(R.id.moment_length, 4);
    sViewsWithIds.put(R.id.moment_publish_time, 5);
    sViewsWithIds.put(R.id.moment_share, 6);
    sViewsWithIds.put(R.id.moment_publish, 7);
  }

  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout rootLayout;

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

  public MomentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the root at slot 0 plus seven ids at slots 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private MomentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot to field: cover is moment_cover (1), title is moment_length (4), playButton is
    // moment_play (2), shareButton is moment_publish (7), recordTime is moment_publish_time (5),
    // description is moment_record_time (3) and publishTime is moment_share (6).
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[4],
        (ImageView) bindings[2], (ImageView) bindings[7], (TextView) bindings[5],
        (SpannableTextView) bindings[3], (ImageView) bindings[6]);
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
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
