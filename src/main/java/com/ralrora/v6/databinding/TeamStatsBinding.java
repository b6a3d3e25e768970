/*
 * Binds a team stats layout with a LinearLayout root. It gathers ten views through mapBindings and
 * passes them to TeamStatsBase in that class's parameter order. The private constructor then keeps
 * the root, clears its lookup tag, registers it with this binding and marks it dirty. With no
 * variables, rebinding only resets the flag.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;
import com.ralrora.v6.R;

public class TeamStatsBinding extends TeamStatsBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Ids fill slots 1 to 10 in layout order. Slot 6 is looked up by the single_rank_divider id,
     * not a team id.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.team_user_name, 1);
        viewIds.put(R.id.team_date_info, 2);
        viewIds.put(R.id.team_tip, 3);
        viewIds.put(R.id.team_data_layout, 4);
        viewIds.put(R.id.team_rank, 5);
        viewIds.put(R.id.single_rank_divider, 6);
        viewIds.put(R.id.team_kill, 7);
        viewIds.put(R.id.team_recycler_view, 8);
        viewIds.put(R.id.team_qr_code, 9);
        viewIds.put(R.id.team_code_tip, 10);
    }

    @NonNull
    private final LinearLayout root;

    public TeamStatsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the root plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    private TeamStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by slot to match the base order. For example, rankDivider takes
        // bindings[6], and codeTip takes bindings[10] from team_code_tip.
        super(bindingComponent, root, 0
                , (View) bindings[6]
                , (AppCompatTextView) bindings[10]
                , (LinearLayout) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (SpannableTextView) bindings[7]
                , (AppCompatImageView) bindings[9]
                , (SpannableTextView) bindings[5]
                , (RecyclerView) bindings[8]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
        );
        // The root lives in slot 0.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The dirty bit is set under the lock, and requestRebind then queues executeBindings.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag, including the starting value, reports pending work.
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
     * With no observable fields registered, changes are never handled and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
