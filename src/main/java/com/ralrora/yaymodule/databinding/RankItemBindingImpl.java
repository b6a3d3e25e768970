/*
 * Fills RankItemBinding from a ConstraintLayout-rooted row. mapBindings gives a seven-slot array,
 * with the root at 0 and six mapped views at 1 to 6, and the private constructor casts them into
 * the parent. One dirty-flag word guarded by the instance lock tracks whether a rebind is pending;
 * nothing is bound to variables or observed fields, so a rebind only clears it.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.view.text.SexAgeTextView;

public class RankItemBindingImpl extends RankItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_rank_number, 1);
        sViewsWithIds.put(R.id.item_rank_avatar, 2);
        sViewsWithIds.put(R.id.item_rank_name, 3);
        sViewsWithIds.put(R.id.item_rank_sex_age, 4);
        sViewsWithIds.put(R.id.item_rank_vip, 5);
        sViewsWithIds.put(R.id.item_rank_follow, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootView;

    public RankItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RankItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are numbered in map order but passed in the parent's alphabetical order: avatar
        // from bindings[2], follow from [6], name from [3], number from [1], sexAge from [4], vip
        // from [5]. item_rank_sex_age must inflate as a SexAgeTextView, or this cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (SexAgeTextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        long dirtyFlags = 0;
        synchronized(this) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
