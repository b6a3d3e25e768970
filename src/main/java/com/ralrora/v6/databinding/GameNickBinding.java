/*
 * Binds a constraint-layout screen with a toolbar, a rounded content card, a name, a game-nick
 * title, value and label, an invitation-register control and a header image over a background.
 * mapBindings builds a 10-slot array from the tree, and the private constructor casts nine slots
 * into GameNickBindingBase. It then tags the root and requests a rebind. Neither variables nor
 * observables are bound, so a rebind does nothing beyond clearing the dirty state.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralrora.v6.R;

public class GameNickBinding extends GameNickBindingBase {

    /**
     * No include slots are needed because the layout includes nothing.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each put ties a view id to a fixed array slot, from 1 to 9; slot 0 stays reserved for
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.txt_game_nick_title, 4);
        sViewsWithIds.put(R.id.txt_game_nick, 5);
        sViewsWithIds.put(R.id.txt_game_nick_label, 6);
        sViewsWithIds.put(R.id.btn_invitation_register, 7);
        sViewsWithIds.put(R.id.img_header_bg, 8);
        sViewsWithIds.put(R.id.img_header, 9);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public GameNickBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots means nine ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GameNickBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the parent's alphabetical parameter order. For example,
        // btn_invitation_register in slot 7 comes first and content in slot 2 comes second. A
        // layout view whose type does not match fails its cast with ClassCastException.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.AppCompatTextView) bindings[7]
                , (com.github.florent37.shapeofview.shapes.RoundRectView) bindings[2]
                , (com.ralrora.v6.style.view.CircleImageView) bindings[9]
                , (android.support.v7.widget.AppCompatImageView) bindings[8]
                , (android.support.v7.widget.AppCompatTextView) bindings[3]
                , (android.support.v7.widget.Toolbar) bindings[1]
                , (android.support.v7.widget.AppCompatTextView) bindings[5]
                , (android.support.v7.widget.AppCompatTextView) bindings[6]
                , (android.support.v7.widget.AppCompatTextView) bindings[4]
                );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root layout's own tag before setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding sets, because nothing else is tracked.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step, so an invalidateAll racing with this
            // call is not lost half-way.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because this layout has no variable ids to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
