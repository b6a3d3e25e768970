/*
 * Binds a layout made of a single AppCompatImageView. The public constructor collects that view
 * into a one-slot array; the private one passes slot 0 to ImageItemBinding, clears its tag and
 * marks the binding dirty. executeBindings only reads and clears that dirty bit, since no
 * variables or observable fields are accepted.
 */
package com.ralrora.v6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;

public class ImageItemBindingImpl extends ImageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // With no ids to look up, the only view found is the root, which is why 1 is passed as the
        // array size.
        viewsWithIds = null;
    }

    public ImageItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private ImageItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[0]
            );
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes the only flag, 0x1, inside the lock. A long write is not atomic in Java without it,
     * so hasPendingBindings() and executeBindings() could read a torn value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Returns true from the moment the constructor runs until executeBindings zeros
                // the flag. For example, a flag of 0x1 after invalidateAll gives true, and 0
                // afterwards gives false.
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private   long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
