/*
 * Binds a single-root emoji item layout. The public constructor resolves three views into an
 * array, and the private one casts them into EmojiLayoutBinding's fields. A one-word dirty flag
 * tracks whether a rebind is pending, and no variables or observable fields are bound.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;

public class EmojiItemBinding extends EmojiLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 receives the view with R.id.index_item_comment (passed on as commentText), and slot 2
     * receives the one with R.id.index_item_hot (passed on as hotImage); slot 0 is not listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.index_item_comment, 1);
        sViewsWithIds.put(R.id.index_item_hot, 2);
    }


    private long mDirtyFlags = -1L;

    public EmojiItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers slots 0 to 2; a new slot number above 2 would also need this size raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
            private EmojiItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ralrora.v6.style.EmojiTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Only slot 0, the RelativeLayout, has its tag cleared, because the other two views come
        // from the ID map.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();

    }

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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock ends the pending state that hasPendingBindings
        // reports.
        synchronized (this) {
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
