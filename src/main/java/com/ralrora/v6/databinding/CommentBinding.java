/*
 * Binds a comment layout whose views may be spread over several root views. The public constructor
 * resolves nine views into an array, and the private one casts each slot into the matching field
 * of CommentLayoutBinding. The rebind methods then track a single dirty flag. No variables or
 * observable fields are bound, so after construction the class offers only the view references and
 * the standard rebind bookkeeping.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;

public class CommentBinding extends CommentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array; for example, the view with R.id.img_head lands
     * in slot 5 and reaches the constructor as headImage. Slots 0 to 4 are absent here, and those
     * are exactly the five views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_head, 5);
        sViewsWithIds.put(R.id.img_hot_logo, 6);
        sViewsWithIds.put(R.id.reply_content, 7);
        sViewsWithIds.put(R.id.more_reply_comment, 8);
    }


    /**
     * Starts with all bits set, so a pending bind is reported even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // The size 9 must exceed the highest slot in use, which is 8 (more_reply_comment); a
        // larger slot number in the map would need this size raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
            private CommentBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
            // root[0] becomes the binding's root view, while setRootTag below receives the whole
            // array so that every root gets tagged.
            super(bindingComponent, root[0], 0
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.ralrora.v6.component.button.ScalabilityTextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[1]
            );
        // Clears the tags on the views in slots 0 to 4, the ones not listed in the ID map.
        this.titleText.setTag(null);
        this.frameContainer.setTag(null);
        this.nicknameText.setTag(null);
        this.actionLayout.setTag(null);
        this.commentText.setTag(null);
        setRootTag(root);
        this.invalidateAll();

    }

    @Override
    public void invalidateAll() {
        // invalidateAll, hasPendingBindings and executeBindings all read or write mDirtyFlags
        // under the instance lock, so they see a consistent value across threads.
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
        // Takes the flags and resets them to zero in one locked step; after this,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables: every id yields false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so there is no observable field to react to.
        return false;
    }
}
