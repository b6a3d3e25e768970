/*
 * Binds a layout rooted at a LinearLayoutCompat to the eighteen view fields of its abstract base.
 * Construction runs in two steps. First, the public constructor has mapBindings walk the view tree
 * into a nineteen-slot array using the id table. Then the private constructor casts each slot to
 * its declared type, forwards it, clears the root's tag, attaches the binding to the root and
 * requests a first rebind. With no variables or observed fields, the rebind cycle only sets and
 * clears a dirty flag.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralrora.v6.R;
import com.ralrora.v6.style.view.ContainsEmojiEditText;
import com.ralrora.v6.view.EditProfileLinearLayoutCompat;

public class EditProfileBinding extends EditProfileBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.user_save, 2);
        sViewsWithIds.put(R.id.edit_profile_layout, 3);
        sViewsWithIds.put(R.id.hide_text, 4);
        sViewsWithIds.put(R.id.user_avatar_layout, 5);
        sViewsWithIds.put(R.id.user_avatar_next, 6);
        sViewsWithIds.put(R.id.user_avatar, 7);
        sViewsWithIds.put(R.id.user_nick_layout, 8);
        sViewsWithIds.put(R.id.user_nick, 9);
        sViewsWithIds.put(R.id.user_sex_layout, 10);
        sViewsWithIds.put(R.id.user_sex_next, 11);
        sViewsWithIds.put(R.id.user_sex, 12);
        sViewsWithIds.put(R.id.user_location_layout, 13);
        sViewsWithIds.put(R.id.user_location_next, 14);
        sViewsWithIds.put(R.id.user_location, 15);
        sViewsWithIds.put(R.id.tx_account_security, 16);
        sViewsWithIds.put(R.id.user_sign_title, 17);
        sViewsWithIds.put(R.id.user_sign, 18);
    }
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayoutCompat linearRoot;

    public EditProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot order. For example, slot 3
        // (edit_profile_layout) comes first, slot 1 (toolbar) third and slot 2 (user_save)
        // thirteenth. A cast throws ClassCastException if the layout changes a view's class.
        super(bindingComponent, root, 0
                , (EditProfileLinearLayoutCompat) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (Toolbar) bindings[1]
                , (AppCompatTextView) bindings[16]
                , (AppCompatImageView) bindings[7]
                , (RelativeLayout) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (AppCompatTextView) bindings[15]
                , (RelativeLayout) bindings[13]
                , (AppCompatImageView) bindings[14]
                , (ContainsEmojiEditText) bindings[9]
                , (RelativeLayout) bindings[8]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[12]
                , (RelativeLayout) bindings[10]
                , (AppCompatImageView) bindings[11]
                , (ContainsEmojiEditText) bindings[18]
                , (AppCompatTextView) bindings[17]
        );
        // Slot 0 holds the layout root, kept in a private field because the base has no field for
        // it. Its tag is set to null once the views have been collected.
        this.linearRoot = (LinearLayoutCompat) bindings[0];
        this.linearRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks everything dirty under the lock, then asks the framework to schedule executeBindings.
     * Because the constructor calls it, a new binding starts with a pending rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
