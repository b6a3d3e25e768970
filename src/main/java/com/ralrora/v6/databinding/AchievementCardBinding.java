/*
 * Binds an inflated achievement card layout to the AchievementBinding2 fields. The public
 * constructor has mapBindings walk the view tree into a 17-slot array, using sViewsWithIds to
 * place each view that has an id. The private constructor then casts those slots into the base
 * fields and keeps slot 0 as the private root. The binding declares no variables and observes no
 * fields, so the cycle of invalidateAll, requestRebind and executeBindings only sets and clears
 * one dirty bit.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;
import com.ralrora.v6.R;

public class AchievementCardBinding extends AchievementBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.all_achievement_designation, 1);
        sViewsWithIds.put(R.id.all_achievement_avatar_bg, 2);
        sViewsWithIds.put(R.id.all_achievement_avatar, 3);
        sViewsWithIds.put(R.id.all_achievement_user_name, 4);
        sViewsWithIds.put(R.id.all_achievement_type, 5);
        sViewsWithIds.put(R.id.all_achievement_grade, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.data, 8);
        sViewsWithIds.put(R.id.all_achievement_rating_text, 9);
        sViewsWithIds.put(R.id.all_achievement_wins_text, 10);
        sViewsWithIds.put(R.id.all_achievement_top_ten_text, 11);
        sViewsWithIds.put(R.id.all_achievement_kd_text, 12);
        sViewsWithIds.put(R.id.all_achievement_play_total_text, 13);
        sViewsWithIds.put(R.id.bottom, 14);
        sViewsWithIds.put(R.id.all_achievement_qr_code, 15);
        sViewsWithIds.put(R.id.guideline2, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public AchievementCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: sixteen views with ids at slots 1 to 16, plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AchievementCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class used in the layout, or construction throws
        // ClassCastException. A slot that mapBindings left empty passes through the cast as null.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (SpannableTextView) bindings[12]
            , (SpannableTextView) bindings[13]
            , (AppCompatImageView) bindings[15]
            , (SpannableTextView) bindings[9]
            , (SpannableTextView) bindings[11]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (SpannableTextView) bindings[10]
            , (ConstraintLayout) bindings[14]
            , (LinearLayout) bindings[8]
            , (Guideline) bindings[16]
            , (AppCompatTextView) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried during mapping.
        this.rootLayout.setTag(null);

        // setRootTag records this binding on the root view so the binding can be found from that
        // view. It runs before invalidateAll, so the binding is attached by the time the first
        // rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock stops this write from interleaving with the read-and-clear in executeBindings
        // on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 and the 0x1 set by
            // invalidateAll, until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so an invalidateAll that arrives
        // afterwards sets a fresh bit and triggers another pass. No view is written here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id: it returns false for every id and ignores the value.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a localFieldCount of 0, there is no observed field whose change could request a
        // rebind.
        return false;
    }
}
