/*
 * Binds the user-info row layout, which takes no variables. The constructor maps three slots,
 * passes slot 2 as the content text and slot 1 as the avatar, and keeps slot 0 as the root
 * UnderlineConstraintLayout. The dirty flag tracks only invalidation and rebinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.ralrora.v6.R;

public class UserInfoBindingImpl extends UserInfoBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // user_image maps to slot 1 and becomes avatarImage; info_title maps to slot 2 and becomes
        // contentText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_image, 1);
        sViewsWithIds.put(R.id.info_title, 2);
    }

    @NonNull
    private final com.ralrora.v6.style.view.UnderlineConstraintLayout userInfoLayout;
    private long mDirtyFlags = -1L;

    public UserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[2]
                , (ImageView) bindings[1]
        );
        // Slot 0 is the root, so the layout's root must be an UnderlineConstraintLayout for this
        // cast to succeed.
        this.userInfoLayout = (com.ralrora.v6.style.view.UnderlineConstraintLayout) bindings[0];
        this.userInfoLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; there are no layout variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
