/*
 * Binds a membership offer layout with a ConstraintLayout root. It finds six views through
 * mapBindings and passes them to VipBase in that class's order. The private constructor keeps the
 * root, clears its lookup tag, registers it with this binding and marks the binding dirty. No
 * variables or observables are declared, so executeBindings only clears the dirty flag.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.ralrora.v6.R;

public class VipBinding2 extends VipBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The ids take slots 1 to 6 in layout order, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.content, 1);
        viewIds.put(R.id.vip_bg_view, 2);
        viewIds.put(R.id.vip_desc, 3);
        viewIds.put(R.id.vip_desc_the_terms, 4);
        viewIds.put(R.id.buy, 5);
        viewIds.put(R.id.vip_flag_view, 6);
    }

    @NonNull
    private final ConstraintLayout root;

    public VipBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private VipBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base wants the button first, so bindings[5] from buy leads. It is followed by
        // content in slot 1 and the views in slots 2, 3, 4 and 6, where vip_desc_the_terms in slot
        // 4 becomes termsList.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[5]
                , (RoundRectView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (RecyclerView) bindings[4]
                , (AppCompatImageView) bindings[6]
        );
        // The root comes from slot 0 and is kept as a ConstraintLayout.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Setting the bit under the lock and then calling requestRebind ensures a pass is
        // scheduled.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is checked under the lock so the answer reflects the latest invalidation.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so false is always returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
