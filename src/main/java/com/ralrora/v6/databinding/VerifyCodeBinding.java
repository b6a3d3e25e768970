/*
 * Binds the verification code layout to its views with no data variables. A nine-slot array from
 * mapBindings holds the root frame layout in slot 0 and eight id-tagged views in slots 1 to 8. The
 * private constructor casts them into the base fields and a private root field, then tags the root
 * with this binding and requests a first rebind.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrora.v6.R;
import com.ralrora.v6.style.view.CircleImageView;

public class VerifyCodeBinding extends VerifyCodeBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Slot numbers follow this list, not the field order in the base class; for example,
        // btn_close is 7 and becomes closeButton, while top_bg is 1 and becomes topBackground.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bg, 1);
        sViewsWithIds.put(R.id.txt_code, 2);
        sViewsWithIds.put(R.id.txt_desc, 3);
        sViewsWithIds.put(R.id.get_code, 4);
        sViewsWithIds.put(R.id.btn_commit, 5);
        sViewsWithIds.put(R.id.img_header, 6);
        sViewsWithIds.put(R.id.btn_close, 7);
        sViewsWithIds.put(R.id.name, 8);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;

    public VerifyCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VerifyCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (CircleImageView) bindings[6]
            , (AppCompatTextView) bindings[8]
            , (AppCompatImageView) bindings[1]
            , (AppCompatEditText) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        // The root layout is read from slot 0, so the layout's root view must be a FrameLayout or
        // this cast throws ClassCastException.
        this.rootLayout = (FrameLayout) bindings[0];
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
        // No bound variables; only the dirty flags are cleared.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    /**
     * Returns false for every variable id, telling the caller that this layout declares no
     * variables to set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
