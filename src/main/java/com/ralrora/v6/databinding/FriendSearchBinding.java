/*
 * Binds the friend search layout to its views without data variables. mapBindings walks the root
 * view tree, putting the root in slot 0 and each id-tagged view in the slot given by
 * sViewsWithIds. The private constructor casts the slots into the base fields and a private root
 * field. The remaining methods keep one dirty bit that invalidateAll sets and executeBindings
 * clears.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralrora.v6.R;

public class FriendSearchBinding extends FriendSearchBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Slots 1 to 8 follow the layout ids, not the base class field order; for example,
        // rcy_friend_list maps to 8, so the friend list is read from bindings[8].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_input_layout, 1);
        sViewsWithIds.put(R.id.search_et, 2);
        sViewsWithIds.put(R.id.clear_btn, 3);
        sViewsWithIds.put(R.id.cancel_btn, 4);
        sViewsWithIds.put(R.id.bar, 5);
        sViewsWithIds.put(R.id.btn_add_all, 6);
        sViewsWithIds.put(R.id.txt_random_users, 7);
        sViewsWithIds.put(R.id.rcy_friend_list, 8);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayoutCompat rootLayout;

    public FriendSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FriendSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two RelativeLayout arguments come from slots 5 and 1 and the two AppCompatTextView
        // ones from slots 4 and 7; the casts succeed either way, so only the slot numbers keep the
        // bar and input layout, or the cancel and random-users texts, apart.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (AppCompatButton) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[8]
            , (EditText) bindings[2]
            , (RelativeLayout) bindings[1]
            , (AppCompatTextView) bindings[7]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
