/*
 * Binds a layout whose root is a ConstraintLayout holding a toolbar, a city RecyclerView and a
 * SideBar, and hands those three views to ToolbarSideBarBinding. The public constructor walks the
 * inflated tree once through mapBindings, and the private one casts the returned slots, stores the
 * root and marks the binding dirty. No variables or observable fields are bound, so a rebind only
 * clears the dirty flag.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;
import com.ralrora.v6.view.SideBar;

public class CityListBinding extends ToolbarSideBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is reserved for the
     * root, so the ids take slots 1 to 3.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.city_recycler_view, 2);
        viewIds.put(R.id.city_side_bar, 3);
    }

    @NonNull
    private final ConstraintLayout root;

    public CityListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root slot plus the three mapped ids, so it must grow whenever an id
        // is added to viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private CityListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in the order list, side bar, toolbar, which is not slot
        // order, so slots 2, 3 and 1 are passed in that sequence.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (SideBar) bindings[3]
                , (android.support.v7.widget.Toolbar) bindings[1]
        );
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's lookup tag once it has been mapped, and setRootTag then ties the root
        // view to this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The write happens under the same lock that hasPendingBindings and executeBindings use,
        // so a reader never sees a half-finished update.
        synchronized (this) {
                mDirtyFlags = 0x1L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returning false tells the caller this layout declares no variable matching variableId.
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
