/*
 * Binds a user card layout rooted at a ConstraintLayout to the avatar and name views of
 * AvatarNameBinding. R.id.user_image and R.id.user_name take slots 1 and 2 of the three-slot array
 * from mapBindings, and the root takes slot 0 and is held privately. The binding has no variables
 * or observables, so its overrides only manage a dirty flag and schedule rebinds.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ralrora.v6.R;
import com.ralrora.v6.style.view.CircleImageView;

public class UserCardBinding extends AvatarNameBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        // Slot numbers start at 1 because slot 0 is reserved for the root, giving the count of 3
        // used below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.user_image, 1);
        viewsWithIds.put(R.id.user_name, 2);
    }

    public UserCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private UserCardBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slot 1 becomes avatar as a CircleImageView and slot 2 becomes userName; if either id is
        // missing from the inflated layout, the field receives null.
        super(
                bindingComponent,
                root,
                0,
                (CircleImageView) bindings[1],
                (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once every field is assigned; it replaces the -1L start value with 0x1 and
        // schedules a rebind.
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
