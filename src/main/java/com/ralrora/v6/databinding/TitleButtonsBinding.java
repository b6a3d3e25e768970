/*
 * Binds a title-and-buttons layout to its title text and two buttons, with no data variables; its
 * root is a rounded rectangle view. The public constructor gets a four-slot array from
 * mapBindings. The private one casts slots 1 to 3 into the base fields and slot 0 into a private
 * root field. The dirty-flag methods track a single invalidate bit.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.ralrora.v6.R;

public class TitleButtonsBinding extends TitleButtonsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.commit, 3);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final RoundRectView rootLayout;

    public TitleButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cancel comes from slot 2 and commit from slot 3, matching the cancel and commit ids
        // above; both are AppCompatButton, so a swapped number would still cast without error.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[2]
            , (AppCompatButton) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        this.rootLayout = (RoundRectView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so a rebind is requested as the last step of
        // construction.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
