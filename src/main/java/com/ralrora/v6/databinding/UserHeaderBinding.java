/*
 * Binds a user header layout with one root. The public constructor fills four slots, passes three
 * to UserHeaderLayoutBinding and keeps slot 0, a CardView, in a private field. Rebinding is
 * tracked by one dirty flag under the instance lock, and no variables or observable fields are
 * bound.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;

public class UserHeaderBinding extends UserHeaderLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.header goes to slot 1 (headerImage), R.id.name to 2 (nameText) and R.id.follow to 3
     * (followButton); slot 0 is not listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.follow, 3);
    }


    private long mDirtyFlags = -1L;
    /**
     * Because this field is private, the card container, unlike the three base-class views, is not
     * reachable by callers.
     */
    @NonNull
    private final android.support.v7.widget.CardView cardLayout;

    public UserHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 must exceed the highest mapped slot, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
            private UserHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[3]
            , (com.ralrora.v6.style.view.CircleImageView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            );
        // Set after super returns, since subclass fields cannot be assigned earlier; this is the
        // only view whose tag is cleared.
        this.cardLayout = (android.support.v7.widget.CardView) bindings[0];
        this.cardLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();

    }

    @Override
    public void invalidateAll() {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
