/*
 * Binds a layout with several top-level roots to the four views of ScalableButtonPairBinding. With
 * no id table, mapBindings finds the four views by their binding tags alone and fills a four-slot
 * array. The constructor casts them, clears their tags and tags every root with this binding.
 * There are no variables or observables, so only a dirty flag moves between invalidateAll and
 * executeBindings.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.component.button.ScalabilityTextView;

public class ActionButtonsBinding extends ScalableButtonPairBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags;

    public ActionButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The roots array comes from the inflater, one entry per top-level view; all four slots
        // are bound views, and none is a separate root holder.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, includedLayouts, viewsWithIds));
    }

    private ActionButtonsBinding(
            DataBindingComponent bindingComponent,
            View[] roots,
            Object[] bindings) {
        // roots[0] becomes the single root for the superclass. Slots 2 and 3 are swapped relative
        // to argument order, so rightLabel comes from slot 3 and rightButton from slot 2.
        super(
                bindingComponent,
                roots[0],
                0,
                (AppCompatTextView) bindings[0],
                (ScalabilityTextView) bindings[1],
                (AppCompatTextView) bindings[3],
                (ScalabilityTextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.leftLabel.setTag(null);
        this.leftButton.setTag(null);
        this.rightLabel.setTag(null);
        this.rightButton.setTag(null);
        // Passing the whole array tags each root, so the binding can be found from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
