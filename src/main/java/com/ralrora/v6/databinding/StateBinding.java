/*
 * Binds a state layout with one root. Four views are resolved into an array and cast into
 * StateLayoutBinding's fields, and only the container in slot 0 has its tag cleared. One dirty
 * flag records a pending rebind, and setVariable and onFieldChange accept nothing.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;

public class StateBinding extends StateLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.state_icon goes to slot 1 (stateIcon), R.id.state_title to 2 (stateTitle), and
     * R.id.send to 3, which reaches the base class as rootLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_icon, 1);
        sViewsWithIds.put(R.id.state_title, 2);
        sViewsWithIds.put(R.id.send, 3);
    }


    private long mDirtyFlags = -1L;

    public StateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots, 0 to 3; since the highest mapped slot is 3, the size must stay
        // above it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
            private StateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.support.v7.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the only one absent from the ID map, and the only one whose tag is cleared.
        this.stateContainer.setTag(null);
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
