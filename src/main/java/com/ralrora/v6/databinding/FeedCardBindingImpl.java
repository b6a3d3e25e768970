/*
 * Creates a FeedCardBinding over a layout rooted at an UnderlineConstraintLayout. mapBindings
 * resolves the root and six id-tagged views into a seven-slot array. The private constructor casts
 * them into the base fields, clears the root's tag, attaches this binding to the root and calls
 * invalidateAll. After that, hasPendingBindings reports true until executeBindings takes and
 * clears mDirtyFlags; with no variables and no observed fields, that pass changes no view.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.ralrora.v6.R;
import com.ralrora.v6.style.EmojiTextView;
import com.ralrora.v6.style.ExpandTextView;

public class FeedCardBindingImpl extends FeedCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Each id's slot is the bindings index the private constructor reads, so the two must change
    // together.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.img_head, 1);
    sViewsWithIds.put(R.id.tx_head_title, 2);
    sViewsWithIds.put(R.id.tx_head_content, 3);
    sViewsWithIds.put(R.id.date, 4);
    sViewsWithIds.put(R.id.content_img, 5);
    sViewsWithIds.put(R.id.content_title, 6);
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

  public FeedCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array length: slot 0 for the root and slots 1 to 6 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FeedCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // ivThumbnail is content_img (5), tvComment is content_title (6), tvTime is date (4), ivAvatar is
    // img_head (1), contentContainer is tx_head_content (3) and tvNickname is tx_head_title (2).
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[5], (EmojiTextView) bindings[6],
        (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[1],
        (ExpandTextView) bindings[3], (AppCompatTextView) bindings[2]);
    this.rootLayout = (com.ralrora.v6.style.view.UnderlineConstraintLayout) bindings[0];
    // Drops the root's plain tag once mapping is done, before this binding is attached to the
    // root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, so every field is assigned before a rebind is requested.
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
