/*
 * Binds a recommended-users layout with a single root. Four slots are filled: three are passed to
 * RecommendUserListBaseBinding's constructor, and slot 0 is kept in a private field of this class.
 * A dirty flag under the instance lock tracks pending rebinds, and no variables or observable
 * fields are bound.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;

public class RecommendUsersBinding extends RecommendUserListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.title to slot 1, R.id.refresh_users to 2 and R.id.recommend_user_list_view to 3;
     * slot 0 is not listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.refresh_users, 2);
        sViewsWithIds.put(R.id.recommend_user_list_view, 3);
    }


    private long mDirtyFlags = -1L;
    /**
     * Slot 0 is kept here rather than in the base class, so only this class can reach it.
     */
    @NonNull
    private final com.ralrora.v6.style.view.UnderlineConstraintLayout underlineLayout;

    public RecommendUsersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
            private RecommendUsersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The slots are passed in descending order: slot 3 first, then 2, then 1.
            super(bindingComponent, root, 0
            , (com.ralrora.v6.component.circle.RecommendUserListView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            );
        // Assigned after super returns, because a subclass field cannot be set before the base
        // constructor has run; its tag is cleared right after.
        this.underlineLayout = (com.ralrora.v6.style.view.UnderlineConstraintLayout) bindings[0];
        this.underlineLayout.setTag(null);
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
