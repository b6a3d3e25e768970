/*
 * Binds a video item layout to its views with no data variables. mapBindings fills a five-slot
 * array with the root linear layout in slot 0 and the content text, video container, cover and
 * play icon in slots 1 to 4. The private constructor casts those slots into the base fields in
 * that same order. The dirty-flag methods then only set, report and clear one bit.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.ralrora.v6.R;
import com.ralrora.v6.style.ExpandEmojiTextView;

public class VideoItemBinding extends VideoItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // The ids are numbered in the same order as the base constructor parameters, so each slot
        // lines up with its argument position: txt_content is 1, video_item 2, the cover 3 and the
        // icon 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_content, 1);
        sViewsWithIds.put(R.id.video_item, 2);
        sViewsWithIds.put(R.id.video_player_cover, 3);
        sViewsWithIds.put(R.id.video_player_icon, 4);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayoutCompat rootLayout;

    public VideoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ExpandEmojiTextView) bindings[1]
            , (RoundRectView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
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
        return false;
    }

    /**
     * No observable fields are tracked, so a field change is never reported as needing a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
