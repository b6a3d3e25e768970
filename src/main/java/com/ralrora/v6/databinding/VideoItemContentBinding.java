/*
 * Binds a video item layout whose root is the player FrameLayout, filling the VideoItemBinding2
 * fields. mapBindings collects nine slots: eight views with ids plus the root at slot 0. The
 * constructor casts them in the base parameter order and stores the root as playerLayout rather
 * than in a separate private field. With no variables or observed fields, the dirty-flag cycle
 * only sets and clears one bit.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrora.v6.R;
import com.ralrora.v6.component.button.ScalabilityTextView;
import com.ralrora.v6.component.item.ItemContentHeaderView;
import com.ralrora.v6.view.LikeButton;
import com.ralrora.v6.view.video.VideoPalyController;

public class VideoItemContentBinding extends VideoItemBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item, 1);
        sViewsWithIds.put(R.id.item_top, 2);
        sViewsWithIds.put(R.id.video_player_view, 3);
        sViewsWithIds.put(R.id.tx_content, 4);
        sViewsWithIds.put(R.id.index_item_share, 5);
        sViewsWithIds.put(R.id.index_item_comment_count, 6);
        sViewsWithIds.put(R.id.index_item_like, 7);
        sViewsWithIds.put(R.id.shade_view, 8);
    }
    private long mDirtyFlags = -1L;

    public VideoItemContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the eight mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VideoItemContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is the eighth argument because playerLayout is the eighth base
        // parameter.
        super(bindingComponent, root, 0
            , (LikeButton) bindings[6]
            , (ScalabilityTextView) bindings[7]
            , (AppCompatImageView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ItemContentHeaderView) bindings[2]
            , (View) bindings[8]
            , (AppCompatTextView) bindings[4]
            , (FrameLayout) bindings[0]
            , (VideoPalyController) bindings[3]
            );
        // playerLayout is the root, so this clears the root's tag from mapping.
        this.playerLayout.setTag(null);

        // Attaches the binding to the root before the first rebind is requested.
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
        // Copies and zeroes the flags under the lock, so an invalidation that arrives afterwards
        // starts a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
