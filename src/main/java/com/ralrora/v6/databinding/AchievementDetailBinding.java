/*
 * Binds an achievement detail layout rooted at a LinearLayout, finding 25 views by resource id and
 * passing them to AchievementBinding. The static table maps each id to a slot in the 26-entry
 * array that ViewDataBinding.mapBindings fills while it walks the view tree. The private
 * constructor then casts each slot to the type the parent field expects. No variables or observed
 * fields exist, so the only state is a dirty flag that invalidateAll sets, hasPendingBindings
 * tests and executeBindings clears.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gridview.MyGridView;
import com.ralrora.v6.R;
import com.ralrora.v6.view.expande.ExpansionHeader;
import com.ralrora.v6.view.expande.ExpansionLayout;

public class AchievementDetailBinding extends AchievementBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        // Slot numbers start at 1 because mapBindings puts the root view in slot 0. For example,
        // R.id.achievement_date maps to 3, and the constructor passes bindings[3] as
        // achievementDate.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.expansion_header, 1);
        viewsWithIds.put(R.id.expansion_header_layout, 2);
        viewsWithIds.put(R.id.achievement_date, 3);
        viewsWithIds.put(R.id.achievement_date_time, 4);
        viewsWithIds.put(R.id.achievement_ranking_layout, 5);
        viewsWithIds.put(R.id.achievement_ranking, 6);
        viewsWithIds.put(R.id.achievement_ranking_total, 7);
        viewsWithIds.put(R.id.achievement_ranking_title, 8);
        viewsWithIds.put(R.id.achievement_rank_icon, 9);
        viewsWithIds.put(R.id.achievement_type, 10);
        viewsWithIds.put(R.id.achievement_kill, 11);
        // R.id.appCompatTextView fills slot 12, which becomes headerText; R.id.bg in slot 17
        // becomes background.
        viewsWithIds.put(R.id.appCompatTextView, 12);
        viewsWithIds.put(R.id.achievement_grade, 13);
        viewsWithIds.put(R.id.achievement_next, 14);
        viewsWithIds.put(R.id.achievement_tag, 15);
        viewsWithIds.put(R.id.container, 16);
        viewsWithIds.put(R.id.bg, 17);
        viewsWithIds.put(R.id.achievement_label_head, 18);
        viewsWithIds.put(R.id.achievement_rank_change, 19);
        viewsWithIds.put(R.id.achievement_rank_change_icon, 20);
        viewsWithIds.put(R.id.achievement_to_moment, 21);
        viewsWithIds.put(R.id.label_recycler_view, 22);
        viewsWithIds.put(R.id.tx_teammate, 23);
        viewsWithIds.put(R.id.tx_share, 24);
        viewsWithIds.put(R.id.share_and_teammate_group, 25);
    }

    public AchievementDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 26 must exceed the largest slot number in the table (25), or that view's slot
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includedLayouts, viewsWithIds));
    }

    private AchievementDetailBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Arguments follow the AchievementBinding parameter list, not slot order, so any change
        // there must be mirrored here. A view whose id is absent from the inflated layout arrives
        // as null, and the cast passes it through.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[11],
                (TextView) bindings[18],
                (ImageView) bindings[14],
                (TextView) bindings[19],
                (ImageView) bindings[20],
                (AppCompatImageView) bindings[9],
                (AppCompatTextView) bindings[6],
                (LinearLayout) bindings[5],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[7],
                (AppCompatImageView) bindings[15],
                (TextView) bindings[21],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[12],
                (View) bindings[17],
                (ExpansionLayout) bindings[16],
                (ExpansionHeader) bindings[1],
                (ConstraintLayout) bindings[2],
                (MyGridView) bindings[22],
                (Group) bindings[25],
                (AppCompatTextView) bindings[24],
                (AppCompatTextView) bindings[23]);
        // -1L marks every bit dirty until invalidateAll, called at the end, replaces it with 0x1.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules a rebind through requestRebind, after the root has been
        // registered with setRootTag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write from interleaving with executeBindings on another thread;
            // requestRebind runs after the lock is released.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the same lock means a concurrent invalidateAll either
            // lands before the copy or leaves 0x1 for the next pass. No view is written here
            // because the layout binds no expressions.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false and the argument is
        // ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
