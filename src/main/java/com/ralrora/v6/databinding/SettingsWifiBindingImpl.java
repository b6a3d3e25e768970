/*
 * Finds the Wi-Fi settings views in an inflated ConstraintLayout and passes them to
 * SettingsWifiBinding. mapBindings fills seven slots: slot 0 is the root, and slots 1 to 6 come
 * from the id table. The constructor casts each slot into place. With no variables or observed
 * fields, the dirty flag only marks that a rebind was requested, and executeBindings clears it
 * without touching any view.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;

public class SettingsWifiBindingImpl extends SettingsWifiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow this id list rather than field order. For example,
        // R.id.item_wifi_4g_setting maps to slot 2, which becomes wifi4gItem.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.item_wifi_4g_setting, 2);
        sViewsWithIds.put(R.id.lin1, 3);
        sViewsWithIds.put(R.id.item_wifi_setting, 4);
        sViewsWithIds.put(R.id.lin2, 5);
        sViewsWithIds.put(R.id.item_wifi_close, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public SettingsWifiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root plus the six ids, whose highest slot is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SettingsWifiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type the base constructor declares for that position.
        // Reordering these arguments changes which field receives which view.
        super(bindingComponent, root, 0
            , (com.ralrora.v6.view.NormalItemView) bindings[2]
            , (com.ralrora.v6.view.NormalItemView) bindings[6]
            , (com.ralrora.v6.view.NormalItemView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        // SettingsWifiBinding has no field for the root in slot 0, so it is held privately. Its
        // layout tag is cleared and setRootTag attaches this binding to it before the first rebind
        // is requested.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Zeroing here under the lock makes hasPendingBindings return false once this pass has
            // run.
            mDirtyFlags = 0;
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
