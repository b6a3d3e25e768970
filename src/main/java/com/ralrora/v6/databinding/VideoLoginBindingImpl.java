/*
 * Concrete binding for the video-login layout. It maps eleven views by resource id plus the root
 * into slots, passes them to the parent constructor, clears the root's binding tag and requests a
 * first binding pass. Binding passes only take and clear the dirty flag, because the layout has no
 * variables or expressions.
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
import android.widget.VideoView;

import com.ralrora.v6.R;

public class VideoLoginBindingImpl extends VideoLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Fixed slots 1 to 11 for the views found by id; the constructor casts by these numbers,
        // so video_player_view in slot 1 becomes videoPlayerView.
        sViewsWithIds.put(R.id.video_player_view, 1);
        sViewsWithIds.put(R.id.phone_login_btn, 2);
        sViewsWithIds.put(R.id.wx_login_btn, 3);
        sViewsWithIds.put(R.id.qq_login_btn, 4);
        sViewsWithIds.put(R.id.vector_btn, 5);
        sViewsWithIds.put(R.id.login_tip_text, 6);
        sViewsWithIds.put(R.id.video_volume, 7);
        sViewsWithIds.put(R.id.v6_logo, 8);
        sViewsWithIds.put(R.id.start_line, 9);
        sViewsWithIds.put(R.id.login_title, 10);
        sViewsWithIds.put(R.id.end_line, 11);
    }

    public VideoLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots (0–11): slot 0 is the layout root and the other eleven come from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VideoLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, is passed up as the parent's root field, which is why
        // the constructor below reads this.root without assigning it.
        super(bindingComponent, root, 0
            , (View) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[10]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (View) bindings[9]
            , (AppCompatImageView) bindings[8]
            , (AppCompatTextView) bindings[5]
            , (VideoView) bindings[1]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[3]
            );
        // Clears the root's binding tag; this needs the parent constructor to have already stored
        // slot 0 in root.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists, and invalidateAll marks it and schedules a pass.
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
        // Flags are copied and reset under the lock; there are no expressions to evaluate.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
