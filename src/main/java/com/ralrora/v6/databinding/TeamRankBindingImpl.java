/*
 * Binds the team-rank row layout, which takes no variables. The public constructor maps seven
 * slots using the id table below, passes slots 2, 1, 5, 4, 6 and 3 to the base in its parameter
 * order, and keeps slot 0 as the root ConstraintLayout. The dirty flag tracks only invalidation
 * and rebinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;
import com.ralrora.v6.R;

public class TeamRankBindingImpl extends TeamRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // For example, team_user_assisting maps to slot 5, which is cast to SpannableTextView and
        // passed as assists.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.team_rank_number, 1);
        sViewsWithIds.put(R.id.team_rank_icon, 2);
        sViewsWithIds.put(R.id.team_user_name, 3);
        sViewsWithIds.put(R.id.team_user_kill, 4);
        sViewsWithIds.put(R.id.team_user_assisting, 5);
        sViewsWithIds.put(R.id.team_user_live_time, 6);
    }

    @NonNull
    private final ConstraintLayout teamRankLayout;
    /**
     * All bits are set at the start; invalidateAll makes it 1.
     */
    private long mDirtyFlags = -1L;

    public TeamRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TeamRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 to 6 are all SpannableTextView, so a wrong index compiles and swaps name, kills,
        // assists or live time.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (SpannableTextView) bindings[5]
                , (SpannableTextView) bindings[4]
                , (SpannableTextView) bindings[6]
                , (SpannableTextView) bindings[3]
        );
        this.teamRankLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared after mapping, before setRootTag links the root to this binding.
        this.teamRankLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        synchronized (this) {
            // Only clears the flag; nothing is bound from data.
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
