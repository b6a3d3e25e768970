/*
 * Binds an emoji text item layout to its views with no data variables; its root is a frame layout
 * holding one text view found by the txt_contentView id. mapBindings fills a two-slot array: slot
 * 0 holds the root frame layout, kept privately, and slot 1 holds the text view handed to the base
 * class. The rest of the code only tracks a dirty bit and asks for a rebind.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrora.v6.R;
import com.ralrora.v6.style.ExpandEmojiTextView;

public class EmojiTextItemBinding extends EmojiTextBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_contentView, 1);
    }
    /**
     * Starts at -1 so every bit is set, and a pending rebind is reported until executeBindings
     * zeroes it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout contentLayout;

    public EmojiTextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EmojiTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ExpandEmojiTextView) bindings[1]
            );
        this.contentLayout = (FrameLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the lock before requestRebind is called outside it, so the
        // scheduled executeBindings finds the bit set.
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
        // No bound variables; only the dirty flags are cleared.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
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
