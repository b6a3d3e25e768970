/*
 * Finds the fifty-one id-tagged views of an inflated layout, plus its root CoordinatorLayout, and
 * hands them to DynamicDetailBindingBase as typed references. The public constructor runs
 * mapBindings once with the static id-to-slot table and passes the filled array to the private
 * constructor. The private constructor casts each slot, passes the views to the base, keeps the
 * root and ends with invalidateAll. That call sets the single dirty bit and requests a rebind, and
 * executeBindings later just clears it. No variables or observable fields exist, so nothing is
 * written to the views after construction.
 */
package com.ralrora.yaymodule.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.yaymodule.R;

public class CreamDetailBinding extends DynamicDetailBindingBase {

    /**
     * Passed to mapBindings as the include table; null means no nested layout here gets its own
     * binding, so every slot holds a plain view.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view's resource id to its slot in the array mapBindings fills. Slot 0 is kept
        // for the root, so the ids take slots 1 to 51 and the array needs 52 entries. For example
        // R.id.cream_back maps to 47, so that view lands at bindings[47] and is cast to ImageView
        // below. A slot changed here must be changed in the matching cast too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.nested_scroll_view, 2);
        sViewsWithIds.put(R.id.cream_video_player, 3);
        sViewsWithIds.put(R.id.header_layout, 4);
        sViewsWithIds.put(R.id.skill_name, 5);
        sViewsWithIds.put(R.id.skill_name_bottom_line, 6);
        sViewsWithIds.put(R.id.cream_avatar, 7);
        sViewsWithIds.put(R.id.cream_name, 8);
        sViewsWithIds.put(R.id.cream_sex_age, 9);
        sViewsWithIds.put(R.id.cream_level, 10);
        sViewsWithIds.put(R.id.cream_vip, 11);
        sViewsWithIds.put(R.id.cream_order_count, 12);
        sViewsWithIds.put(R.id.cream_old_price, 13);
        sViewsWithIds.put(R.id.cream_now_price, 14);
        sViewsWithIds.put(R.id.cream_skill, 15);
        sViewsWithIds.put(R.id.cream_voice, 16);
        sViewsWithIds.put(R.id.cream_description, 17);
        sViewsWithIds.put(R.id.tip_1, 18);
        sViewsWithIds.put(R.id.tip_2, 19);
        sViewsWithIds.put(R.id.tip_3, 20);
        sViewsWithIds.put(R.id.divider_line_1, 21);
        sViewsWithIds.put(R.id.cream_account_title, 22);
        sViewsWithIds.put(R.id.cream_account_more, 23);
        sViewsWithIds.put(R.id.cream_achievement_grade_layout, 24);
        sViewsWithIds.put(R.id.cream_play_total, 25);
        sViewsWithIds.put(R.id.cream_rating_rank, 26);
        sViewsWithIds.put(R.id.cream_win_count, 27);
        sViewsWithIds.put(R.id.cream_rating_number, 28);
        sViewsWithIds.put(R.id.cream_achievement_layout, 29);
        sViewsWithIds.put(R.id.play_time_count, 30);
        sViewsWithIds.put(R.id.play_top_ten_count, 31);
        sViewsWithIds.put(R.id.play_k_d_value, 32);
        sViewsWithIds.put(R.id.play_most_kill_count, 33);
        sViewsWithIds.put(R.id.divider_line_2, 34);
        sViewsWithIds.put(R.id.cream_achievement_group, 35);
        sViewsWithIds.put(R.id.cream_more_skill_title, 36);
        sViewsWithIds.put(R.id.more_skill_recycler, 37);
        sViewsWithIds.put(R.id.divider_line_3, 38);
        sViewsWithIds.put(R.id.cream_more_skill_group, 39);
        sViewsWithIds.put(R.id.cream_comment_title, 40);
        sViewsWithIds.put(R.id.cream_comment_count, 41);
        sViewsWithIds.put(R.id.cream_evaluate_rating, 42);
        sViewsWithIds.put(R.id.divider_line_4, 43);
        sViewsWithIds.put(R.id.cream_comment_tag_layout, 44);
        sViewsWithIds.put(R.id.recycler_view, 45);
        sViewsWithIds.put(R.id.cream_head_layout, 46);
        sViewsWithIds.put(R.id.cream_back, 47);
        sViewsWithIds.put(R.id.cream_more, 48);
        sViewsWithIds.put(R.id.cream_code, 49);
        sViewsWithIds.put(R.id.cream_chat, 50);
        sViewsWithIds.put(R.id.cream_book_order, 51);
    }
    /**
     * Bit set of pending changes, read and written only under this object's lock. Starting at -1L
     * sets all 64 bits, so the binding counts as dirty from creation; afterwards invalidateAll
     * only ever sets 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;

    /**
     * The 52 must equal the highest slot in sViewsWithIds plus one for the root; a smaller size
     * would leave no room for the higher slots.
     */
    public CreamDetailBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base class's parameter order, not slot order, so each cast must agree
     * with the view mapped to that slot. For example bindings[23] (cream_account_more) and
     * bindings[22] (cream_account_title) go first and second, and a type that doesn't match throws
     * ClassCastException here. The 0 is the observed-field count, matching onFieldChange never
     * handling a field.
     */
    private CreamDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.support.v7.widget.LinearLayoutCompat) bindings[24]
            , (android.support.constraint.Group) bindings[35]
            , (android.support.v7.widget.LinearLayoutCompat) bindings[29]
            , (android.support.v7.widget.AppCompatImageView) bindings[7]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[41]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[44]
            , (android.widget.TextView) bindings[40]
            , (android.support.v7.widget.AppCompatTextView) bindings[17]
            , (com.ralrora.yaymodule.view.rating.CustomRatingBar) bindings[42]
            , (android.widget.RelativeLayout) bindings[46]
            , (com.ralrora.yaymodule.view.text.LevelTextView) bindings[10]
            , (android.widget.ImageView) bindings[48]
            , (android.support.constraint.Group) bindings[39]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[25]
            , (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[28]
            , (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[26]
            , (com.ralrora.yaymodule.view.text.SexAgeTextView) bindings[9]
            , (android.support.v7.widget.AppCompatTextView) bindings[15]
            , (cn.jzvd.JzvdStd) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.support.v7.widget.AppCompatTextView) bindings[16]
            , (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[27]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[43]
            , (com.github.florent37.shapeofview.shapes.RoundRectView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[37]
            , (android.support.v4.widget.NestedScrollView) bindings[2]
            , (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[32]
            , (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[33]
            , (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[30]
            , (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[31]
            , (android.support.v7.widget.RecyclerView) bindings[45]
            , (com.liaoinstan.springview.widget.SpringView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // Slot 0 is the root view itself; its tag is cleared once mapBindings has run.
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to root so it can be looked up from the view. invalidateAll comes last
        // so the first rebind is requested only after every field is set.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Sets the dirty bit under the lock, then calls requestRebind outside it, so the scheduling
     * call is made without holding this object's monitor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction and after each invalidateAll, until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Reads and zeroes the flags in one locked step, so an invalidateAll that runs concurrently
     * either lands before and is consumed, or lands after and stays pending. No view is updated
     * here, since the binding holds no variables.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts no variable: false for every id tells the caller that id doesn't belong to this
     * binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed (local field count 0), so no change notification ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
