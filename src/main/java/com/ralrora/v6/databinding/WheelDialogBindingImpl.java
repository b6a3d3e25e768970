/*
 * Finds the wheel dialog views inside an inflated RoundRectView root and passes them to
 * WheelDialogBinding. mapBindings fills five slots: the root in slot 0 and the four ids in slots 1
 * to 4. There are no variables or observed fields, so the dirty flag only marks a requested rebind
 * and executeBindings clears it.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;

public class WheelDialogBindingImpl extends WheelDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot order differs from constructor order. R.id.line sits in slot 3 but is the second
        // argument, placed between cancel from slot 1 and select from slot 2.
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.select, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.wheel_view, 4);
    }
    // views
    @NonNull
    private final com.github.florent37.shapeofview.shapes.RoundRectView rootView;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public WheelDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root plus the four ids, the highest id slot being 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WheelDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (com.ralrora.v6.style.view.wheel.WheelView) bindings[4]
            );
        // WheelDialogBinding has no field for the root in slot 0, so it is held privately. Its
        // layout tag is cleared and setRootTag attaches this binding to it before the first rebind
        // is requested.
        this.rootView = (com.github.florent37.shapeofview.shapes.RoundRectView) bindings[0];
        this.rootView.setTag(null);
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
