/*
 * Creates a RankCardBinding for a layout rooted at a ConstraintLayout. mapBindings fills a
 * six-slot array with the root and five id-tagged views. The private constructor casts them into
 * the base fields, then clears the root's tag, attaches itself to the root and calls
 * invalidateAll, so a first rebind is pending. No variables or observed fields exist, so that
 * rebind only resets mDirtyFlags.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.ralrora.v6.R;
import com.ralrora.v6.style.view.CircleImageView;

public class RankCardBindingImpl extends RankCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.content_layout, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.rank_name, 3);
    sViewsWithIds.put(R.id.img_header, 4);
    sViewsWithIds.put(R.id.txt_rank, 5);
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
      // 0x1 marks the whole binding dirty, and requestRebind then schedules executeBindings.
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

  public RankCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root plus the five ids, the highest of them at slot 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RankCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // cardView is content_layout (1), avatar is img_header (4), name is name (2), rank is
    // rank_name (3) and score is txt_rank (5); the cast on slot 1 expects a RoundRectView in the
    // layout.
    super(bindingComponent, root, 0, (RoundRectView) bindings[1], (CircleImageView) bindings[4],
        (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[5]);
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
