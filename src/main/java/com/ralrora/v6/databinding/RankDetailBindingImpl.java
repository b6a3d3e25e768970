/*
 * Binds the rank-detail layout, which takes no variables. The public constructor maps the inflated
 * tree into 29 slots using the id table below. It casts slots 1 to 28 to the types the base
 * constructor expects, passes them in that constructor's parameter order, and keeps slot 0 as the
 * root ConstraintLayout. invalidateAll marks mDirtyFlags and requests a rebind, hasPendingBindings
 * reports the flag, and executeBindings only clears it.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.gridview.MyGridView;
import com.ralrora.v6.R;
import com.ralrora.v6.style.view.CircleImageView;
import com.ralrora.v6.view.radar.RadarView;

public class RankDetailBindingImpl extends RankDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id gets a slot index; img_user_header maps to slot 1, which the private constructor
        // casts to CircleImageView and passes as imgUserHeader.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_user_header, 1);
        sViewsWithIds.put(R.id.txt_username, 2);
        sViewsWithIds.put(R.id.share_btn, 3);
        // Slot 4 is cast to AppCompatTextView and becomes highKill, so the view with this id must
        // be one or the cast throws; the same holds for slots 5 and 6.
        sViewsWithIds.put(R.id.high_kill_layout, 4);
        sViewsWithIds.put(R.id.Furthest_kill_layout, 5);
        sViewsWithIds.put(R.id.eat_chicken_layout, 6);
        sViewsWithIds.put(R.id.txt_recently_count, 7);
        sViewsWithIds.put(R.id.line3, 8);
        sViewsWithIds.put(R.id.achievement_total_season_text, 9);
        sViewsWithIds.put(R.id.game_server_text, 10);
        sViewsWithIds.put(R.id.data_type_text, 11);
        sViewsWithIds.put(R.id.game_type_text, 12);
        sViewsWithIds.put(R.id.filter_data_btn, 13);
        // Slot 14 becomes the FrameLayout radarLayout, and slot 15 becomes the RadarView.
        sViewsWithIds.put(R.id.layout_radar_view, 14);
        sViewsWithIds.put(R.id.achievement_radar_view, 15);
        sViewsWithIds.put(R.id.img_grade, 16);
        sViewsWithIds.put(R.id.tx_honor_image, 17);
        sViewsWithIds.put(R.id.tx_total_round_number, 18);
        sViewsWithIds.put(R.id.tx_chicken_dinner_numbers, 19);
        sViewsWithIds.put(R.id.tx_rating_number, 20);
        sViewsWithIds.put(R.id.military_statistics_list, 21);
        sViewsWithIds.put(R.id.tx_recently_game_number, 22);
        sViewsWithIds.put(R.id.rcy_friend_rank_list, 23);
        sViewsWithIds.put(R.id.tx_history_layout, 24);
        sViewsWithIds.put(R.id.tx_history, 25);
        sViewsWithIds.put(R.id.tx_recently_game_more, 26);
        sViewsWithIds.put(R.id.hide_group, 27);
        sViewsWithIds.put(R.id.hide_rank_list_group, 28);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; invalidateAll sets it to 1 and executeBindings sets it back to 0.
     */
    private long mDirtyFlags = -1L;

    public RankDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: index 0 for the root plus the 28 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private RankDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, the first
        // argument is slot 5 (furthestKill) and the last is slot 2 (txUsername).
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[5]
                , (RadarView) bindings[15]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[6]
                , (AppCompatImageView) bindings[13]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[12]
                , (Group) bindings[27]
                , (Group) bindings[28]
                , (AppCompatTextView) bindings[4]
                , (AppCompatImageView) bindings[16]
                , (CircleImageView) bindings[1]
                , (FrameLayout) bindings[14]
                , (View) bindings[8]
                , (MyGridView) bindings[21]
                , (RecyclerView) bindings[23]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[25]
                , (RelativeLayout) bindings[24]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[26]
                , (AppCompatTextView) bindings[22]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then links the root view to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock so a concurrent executeBindings does not lose the mark.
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
            // Only resets the flag; no expressions exist, so no view is written here.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, as the layout takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
