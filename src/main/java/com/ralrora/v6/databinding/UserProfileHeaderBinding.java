/*
 * Binds a header layout that has more than one root view, given as an array, onto the fields
 * declared by MineCenterHeaderBinding. It does this by positional casts out of one mapBindings
 * pass over sixteen slots. A dirty flag lets the data binding runtime schedule and query rebinds.
 * The layout has no variables or observed fields, so a rebind only clears the flag.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;

/**
 * Binds mine_center_header_layout.
 */
public class UserProfileHeaderBinding extends MineCenterHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen ids fill slots 1 to 15. Slot 0 is taken by the avatar view, which is found
        // through its binding tag and has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_nickname, 1);
        sViewsWithIds.put(R.id.tv_user_info, 2);
        sViewsWithIds.put(R.id.tv_self_desc, 3);
        sViewsWithIds.put(R.id.tv_level, 4);
        sViewsWithIds.put(R.id.layout_vip_expire, 5);
        sViewsWithIds.put(R.id.tv_vip_expire, 6);
        sViewsWithIds.put(R.id.tv_follow, 7);
        sViewsWithIds.put(R.id.tv_fans, 8);
        sViewsWithIds.put(R.id.tv_collection, 9);
        sViewsWithIds.put(R.id.tv_v_coin, 10);
        sViewsWithIds.put(R.id.layout_self_only, 11);
        sViewsWithIds.put(R.id.btn_setting, 12);
        sViewsWithIds.put(R.id.btn_top_up, 13);
        sViewsWithIds.put(R.id.btn_vip, 14);
        sViewsWithIds.put(R.id.btn_add_fb, 15);
    }

    /**
     * Starts with all bits set. Any non-zero value counts as a pending rebind.
     */
    private long dirtyFlags = -1L;

    /**
     * The root is an array of top-level views, not a single view, so mapBindings searches every
     * one of them.
     */
    public UserProfileHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UserProfileHeaderBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Only the first root view is handed to the base class as the root. The casts below are
        // positional, so their order must match the parameter order of MineCenterHeaderBinding's
        // constructor, not the slot numbers. For example, slot 15 is passed first and slot 12
        // second.
        super(bindingComponent, root[0], 0
            , (android.support.v7.widget.AppCompatTextView) bindings[15]
            , (android.support.v7.widget.AppCompatImageView) bindings[12]
            , (android.support.v7.widget.AppCompatTextView) bindings[13]
            , (android.support.v7.widget.AppCompatTextView) bindings[14]
            , (com.ralrora.v6.style.view.CircleImageView) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[9]
            , (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[8]
            , (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[10]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            );
        // The avatar came from slot 0 through its lookup tag, so that tag is cleared here.
        this.ivAvatar.setTag(null);
        // Tags the whole root array with this binding, so the binding can be found from any of its
        // root views.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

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
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only clears the pending flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
