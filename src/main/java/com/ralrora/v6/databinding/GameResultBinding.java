/*
 * Binds the game-result layout, whose root is a ConstraintLayout. The static table maps fifteen
 * view ids to slots 1 to 15, and the public constructor has mapBindings fill a sixteen-slot array
 * from the root. The private constructor then casts each slot into the order the base class
 * expects. No variable or observable field is handled, so the binding's work is the dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;
import com.ralrora.v6.R;

public class GameResultBinding extends GameResultBaseBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id gets its own slot; slot 0 stays free because mapBindings puts the root there.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.img_share_btn, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.achievement_type, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.tx_game_server_name, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.tx_date, 8);
        sViewsWithIds.put(R.id.lt_data_layout, 9);
        sViewsWithIds.put(R.id.tx_rank, 10);
        sViewsWithIds.put(R.id.tx_kills, 11);
        sViewsWithIds.put(R.id.tx_damage, 12);
        sViewsWithIds.put(R.id.tx_distance, 13);
        sViewsWithIds.put(R.id.tx_time, 14);
        // R.id.list_team_mate takes slot 15, the highest, which fixes the array size at 16.
        sViewsWithIds.put(R.id.list_team_mate, 15);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public GameResultBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one more than the largest slot, 15. Adding an id with a higher slot without
        // raising this count makes mapBindings index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private GameResultBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor: achievementType is slot 4
        // (R.id.achievement_type), shareButton slot 2 (R.id.img_share_btn) and logoImage slot 3
        // (R.id.logo). If a view under one of these ids has another type, the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (View) bindings[5]
            , (View) bindings[7]
            , (RecyclerView) bindings[15]
            , (AppCompatTextView) bindings[3]
            , (LinearLayoutCompat) bindings[9]
            , (Toolbar) bindings[1]
            , (SpannableTextView) bindings[12]
            , (SpannableTextView) bindings[8]
            , (SpannableTextView) bindings[13]
            , (AppCompatTextView) bindings[6]
            , (SpannableTextView) bindings[11]
            , (SpannableTextView) bindings[10]
            , (SpannableTextView) bindings[14]
            );
        // Slot 0 is cast to ConstraintLayout, so the layout root must be one.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it, and
        // invalidateAll comes after all fields are assigned.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; writing 0x1 replaces the all-ones value the field
                // initializer set before the constructor body ran.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so it returns true between invalidateAll
            // and the next executeBindings.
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
            // Takes and zeroes the flags under the lock; with no expressions to evaluate, a call
            // only resets the pending state.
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
