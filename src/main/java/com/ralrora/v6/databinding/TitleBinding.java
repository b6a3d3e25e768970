/*
 * Binds a title layout whose FrameLayout root holds one UnderlinedTextView. The view is found
 * through mapBindings and passed to TitleBase. The private constructor keeps the root, clears its
 * tag, ties it to this binding and marks it dirty. Nothing is data-bound, so rebinding only clears
 * the flag.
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
import com.ralrora.v6.style.view.UnderlinedTextView;

public class TitleBinding extends TitleBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The single id takes slot 1, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 1);
    }

    @NonNull
    private final FrameLayout root;

    public TitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots hold the root and the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private TitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (UnderlinedTextView) bindings[1]
        );
        this.root = (FrameLayout) bindings[0];
        // Clearing the lookup tag and then calling setRootTag lets the root view be traced back to
        // this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The locked write is followed by requestRebind, which schedules a pass.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No variable ids exist for this layout, so false is always returned.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
