/*
 * Binds a settings layout with a ConstraintLayout root and passes its views to SettingsBinding's
 * constructor. Thirteen ids in the static table get slots 1 to 13, mapBindings fills a
 * fourteen-slot array, and the private constructor casts and reorders the slots. The binding takes
 * no variables and observes no fields. Its only state is mDirtyFlags, which invalidateAll sets to
 * 1 at construction and executeBindings resets to 0.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;
import com.ralrora.v6.R;
import com.ralrora.v6.view.NormalItemView;

public class SettingsBinding2 extends SettingsBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        // R.id.version_layout (slot 2) is cast to LinearLayout and R.id.tx_app_version (slot 4) to
        // SpannableTextView in the constructor.
        sViewsWithIds.put(R.id.version_layout, 2);
        sViewsWithIds.put(R.id.img_app_log, 3);
        sViewsWithIds.put(R.id.tx_app_version, 4);
        sViewsWithIds.put(R.id.item_wifi_setting, 5);
        sViewsWithIds.put(R.id.lin1, 6);
        sViewsWithIds.put(R.id.item_clear_cache, 7);
        sViewsWithIds.put(R.id.lin2, 8);
        sViewsWithIds.put(R.id.item_feed_back, 9);
        sViewsWithIds.put(R.id.lin3, 10);
        sViewsWithIds.put(R.id.item_user_agreement, 11);
        sViewsWithIds.put(R.id.lin4, 12);
        // R.id.logout takes slot 13, the highest, so the array needs at least 14 slots.
        sViewsWithIds.put(R.id.logout, 13);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public SettingsBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is slot 0 for the root plus slots 1 to 13; raising a slot past 13 means raising this
        // count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SettingsBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass constructor sets the argument order. Slot 3 (ImageView) comes first, then
        // the four NormalItemView slots 7, 9, 11, 5, the four View slots 6, 8, 10, 12, and then
        // slots 13, 1, 4 and 2. A view of the wrong type under any id fails its cast.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (NormalItemView) bindings[7]
            , (NormalItemView) bindings[9]
            , (NormalItemView) bindings[11]
            , (NormalItemView) bindings[5]
            , (View) bindings[6]
            , (View) bindings[8]
            , (View) bindings[10]
            , (View) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (Toolbar) bindings[1]
            , (SpannableTextView) bindings[4]
            , (LinearLayout) bindings[2]
            );
        // Slot 0 must be a ConstraintLayout; its tag is cleared, then setRootTag ties the root to
        // this binding.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x1, leaving the binding pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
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
            // The flags are read and reset atomically with respect to invalidateAll, and nothing
            // else is applied.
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
