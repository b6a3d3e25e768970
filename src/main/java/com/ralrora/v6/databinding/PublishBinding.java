/*
 * Binds a publish layout whose RelativeLayout root holds a cancel image, a container, a title, a
 * video player view, a tip, a share image and a free image, and passes all of them to
 * VideoCardBinding. The public constructor gathers eight slots through mapBindings, and the
 * private constructor casts them into the superclass order. It then clears the tag on the
 * inherited headerLayout, tags the root and marks itself dirty. Nothing is bound, so setVariable
 * rejects every id.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;

public class PublishBinding extends VideoCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Seven ids fill slots 1 to 7, and the root fills slot 0.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.publish_cancel, 1);
        viewIds.put(R.id.publish_container, 2);
        viewIds.put(R.id.publish_title, 3);
        viewIds.put(R.id.video_player_view, 4);
        viewIds.put(R.id.publish_tip, 5);
        viewIds.put(R.id.publish_share, 6);
        viewIds.put(R.id.publish_free, 7);
    }

    public PublishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are needed, one for the root and one for each of the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private PublishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 goes to the superclass as its fourth argument rather than into a
        // field here. Slots 7 and 6 are placed before 5 and 3 because the superclass expects that
        // order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.support.constraint.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[6]
                , (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (com.ralrora.v6.view.video.VideoPalyController) bindings[4]
        );
        // The tag is cleared on headerLayout, an inherited field, before the root is tied to this
        // binding.
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Setting the flag and requesting a rebind are kept together, so every invalidation
        // schedules a pass.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
