/*
 * Binds the VIP offer layout, which takes no variables. The constructor maps six slots and passes
 * slots 3, 4, 5, 2 and 1 to the base as now price, old price, promotion, title and container. It
 * keeps slot 0 as the root RelativeLayout. The dirty flag tracks only invalidation and rebinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralrora.v6.R;

public class VipBindingImpl extends VipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // For example, top_up_vip_old_price maps to slot 4, which is passed as oldPrice.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_container, 1);
        sViewsWithIds.put(R.id.top_up_vip_title, 2);
        sViewsWithIds.put(R.id.top_up_vip_now_price, 3);
        sViewsWithIds.put(R.id.top_up_vip_old_price, 4);
        sViewsWithIds.put(R.id.top_up_vip_promotion, 5);
    }

    /**
     * Root of the layout, distinct from the inner vipContainer held in slot 1.
     */
    @NonNull
    private final RelativeLayout vipLayout;
    private long mDirtyFlags = -1L;

    public VipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (ConstraintLayout) bindings[1]
        );
        // The root must be a RelativeLayout, or this cast throws.
        this.vipLayout = (android.widget.RelativeLayout) bindings[0];
        this.vipLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Requests a pass that runs executeBindings, which resets the flag to zero.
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the layout takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
