/*
 * Creates a ContentCardBinding from a view tree whose root is an UnderlineConstraintLayout. The
 * public constructor lets mapBindings gather the root and four id-tagged views into a five-slot
 * array. The private constructor assigns them, clears the root's tag, registers itself on the root
 * and calls invalidateAll. No variables or observable fields exist, so setVariable stores nothing
 * and executeBindings only clears mDirtyFlags.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import com.ralrora.v6.R;
import com.ralrora.v6.style.EmojiTextView;
import com.ralrora.v6.style.ExpandTextView;

public class ContentCardBindingImpl extends ContentCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The slot numbers here decide which constructor argument each view becomes, so changing one
    // means changing the matching bindings index in the private constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tx_head_title, 1);
    sViewsWithIds.put(R.id.date, 2);
    sViewsWithIds.put(R.id.content_img, 3);
    sViewsWithIds.put(R.id.content_title, 4);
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
    // The local field count is 0, so no observable ever reports a change, and the empty switch
    // falls through to false.
    switch (localFieldId) {
    }
    return false;
  }

  public ContentCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ContentCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // icon is content_img (3), content is content_title (4), time is date (2) and expandContent is
    // tx_head_title (1).
    super(bindingComponent, root, 0, (ImageView) bindings[3], (EmojiTextView) bindings[4],
        (AppCompatTextView) bindings[2], (ExpandTextView) bindings[1]);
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
