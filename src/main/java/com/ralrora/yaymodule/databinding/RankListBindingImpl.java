/*
 * Fills RankListBinding from a ConstraintLayout root. mapBindings returns an 18-slot array, with
 * the root at 0 and 17 mapped views at 1 to 17, and the private constructor casts each slot into
 * the parent's alphabetically ordered parameters. Dirty tracking is one flag word under the
 * instance lock, set by invalidateAll and cleared by executeBindings; no variables or observed
 * fields are bound.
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

public class RankListBindingImpl extends RankListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots are grouped by place: place three at 1 to 5, place one at 6 to 11 (its extra slot
        // 7 is the crown), place two at 12 to 16, and the divider at 17.
        sViewsWithIds.put(R.id.rank_three_layout, 1);
        sViewsWithIds.put(R.id.rank_three_user_avatar, 2);
        sViewsWithIds.put(R.id.rank_three_user_tag, 3);
        sViewsWithIds.put(R.id.rank_three_user_name, 4);
        sViewsWithIds.put(R.id.rank_three_attention, 5);
        sViewsWithIds.put(R.id.rank_one_layout, 6);
        sViewsWithIds.put(R.id.rank_one_crown, 7);
        sViewsWithIds.put(R.id.rank_one_user_avatar, 8);
        sViewsWithIds.put(R.id.rank_one_user_tag, 9);
        sViewsWithIds.put(R.id.rank_one_user_name, 10);
        sViewsWithIds.put(R.id.rank_one_attention, 11);
        sViewsWithIds.put(R.id.rank_two_layout, 12);
        sViewsWithIds.put(R.id.rank_two_user_avatar, 13);
        sViewsWithIds.put(R.id.rank_two_user_tag, 14);
        sViewsWithIds.put(R.id.rank_two_user_name, 15);
        sViewsWithIds.put(R.id.rank_two_attention, 16);
        sViewsWithIds.put(R.id.divider_line, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootView;

    public RankListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RankListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because the parent orders places one, three, two, the indexes jump. Place one reads 11,
        // 7, 6, 8, 10, 9, place three reads 5, 1, 2, 4, 3, and place two reads 16, 12, 13, 15, 14.
        // For instance, rankThreeUserName is the eleventh argument and comes from bindings[4], the
        // slot of rank_three_user_name.
        super(bindingComponent, root, 0
            , (View) bindings[17]
            , (TextView) bindings[11]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[8]
            , (TextView) bindings[10]
            , (ImageView) bindings[9]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[16]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[13]
            , (TextView) bindings[15]
            , (ImageView) bindings[14]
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
