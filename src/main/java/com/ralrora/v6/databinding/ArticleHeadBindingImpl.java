/*
 * Builds an ArticleHeadBinding over an inflated view tree. The public constructor has mapBindings
 * collect the root and the three views whose ids are listed in sViewsWithIds into a four-slot
 * array, and the private constructor casts those slots into the base class fields. mDirtyFlags,
 * guarded by the object's monitor, is set by invalidateAll, reported by hasPendingBindings and
 * cleared by executeBindings. No variables or observable fields are tracked, so a rebind only
 * clears the flag.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;
import com.ralrora.v6.R;

public class ArticleHeadBindingImpl extends ArticleHeadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; the private constructor reads slot 0 as
    // the root layout.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.img_head, 1);
    sViewsWithIds.put(R.id.tx_head_title, 2);
    sViewsWithIds.put(R.id.content_img, 3);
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

  public ArticleHeadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the array size: the root at slot 0 plus slots 1 to 3 for img_head, tx_head_title and
    // content_img.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ArticleHeadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // image is content_img (3), avatar is img_head (1) and text is tx_head_title (2).
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[3],
        (AppCompatImageView) bindings[1], (SpannableTextView) bindings[2]);
    this.rootLayout = (com.ralrora.v6.style.view.UnderlineConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers this binding on the root after its tag is cleared, so the root can later be mapped
    // back to this binding.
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
