/*
 * Binds a single-match stats layout with a LinearLayout root. It locates nineteen views through
 * mapBindings and passes them to SingleStatsBase in its alphabetical parameter order. The private
 * constructor also keeps the root, clears its lookup tag, registers the root with this binding and
 * marks it dirty. Nothing is data-bound, so the dirty flag is only set and cleared.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;
import com.ralrora.v6.R;

public class SingleStatsBinding extends SingleStatsBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The ids follow layout order and take slots 1 to 19, with slot 0 held for the root.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.single_title, 1);
        viewIds.put(R.id.single_date_info, 2);
        viewIds.put(R.id.single_tip, 3);
        viewIds.put(R.id.single_data_layout, 4);
        viewIds.put(R.id.single_rank, 5);
        viewIds.put(R.id.single_rank_divider, 6);
        viewIds.put(R.id.single_kill, 7);
        viewIds.put(R.id.single_damage, 8);
        viewIds.put(R.id.single_damage_divider, 9);
        viewIds.put(R.id.single_rating_change, 10);
        viewIds.put(R.id.single_rating_change_divider, 11);
        viewIds.put(R.id.single_treat, 12);
        viewIds.put(R.id.single_head_shot, 13);
        viewIds.put(R.id.single_head_shot_divider, 14);
        viewIds.put(R.id.single_live_time, 15);
        viewIds.put(R.id.single_live_time_divider, 16);
        viewIds.put(R.id.single_move_distance, 17);
        viewIds.put(R.id.single_qr_code, 18);
        viewIds.put(R.id.single_code_tip, 19);
    }

    @NonNull
    private final LinearLayout root;

    public SingleStatsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 is the root plus nineteen ids. Adding an id without raising it would leave
        // the new slot out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewIds));
    }

    private SingleStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot to fit the base's alphabetical order. For example, codeTip
        // comes first and takes bindings[19] from single_code_tip, then damage takes bindings[8]
        // from single_damage.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[19]
                , (SpannableTextView) bindings[8]
                , (View) bindings[9]
                , (LinearLayout) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (SpannableTextView) bindings[13]
                , (View) bindings[14]
                , (SpannableTextView) bindings[7]
                , (SpannableTextView) bindings[15]
                , (View) bindings[16]
                , (SpannableTextView) bindings[17]
                , (AppCompatImageView) bindings[18]
                , (SpannableTextView) bindings[5]
                , (View) bindings[6]
                , (SpannableTextView) bindings[10]
                , (View) bindings[11]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (SpannableTextView) bindings[12]
        );
        // Slot 0 is the root, kept here as a LinearLayout.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Marking the binding dirty and calling requestRebind schedules a pass to run
        // executeBindings.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check is locked like the writers, so it sees the latest flag.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
