/*
 * Gives an inflated layout a binding that keeps only its root. The public constructor maps a
 * single root slot with no id table. The private constructor keeps that root, tags it with this
 * binding and marks it dirty. A rebind just clears the flag, because no variables or observed
 * fields exist.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds fragment_informations, whose views no code reads: only its root.
 */
public class RecyclerRefreshBindingImpl extends ViewDataBinding {

    /**
     * Every bit is set at first, so hasPendingBindings is true from construction.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.view.ViewGroup rootLayout;

    public RecyclerRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With size 1 and no includes or ids, the array holds only the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private RecyclerRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.view.ViewGroup) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps writes to dirtyFlags visible between the thread that invalidates
        // and the one that rebinds.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the rebind does; no view depends on bound data.
            dirtyFlags = 0;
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
