package com.ralrora.v6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.component.comment.ComCommentItemView;

public class ComCommentItemBindingImpl extends ComCommentItemBinding  {

    @Nullable
    private static final ViewDataBinding.b_2 includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // No id table: the root is the only view, so one slot is requested and slot 0 is the
        // comment view itself.
        viewsWithIds = null;
    }

    public ComCommentItemBindingImpl(@Nullable android.databinding.e bindingComponent, @NonNull View root) {
        this(bindingComponent, root, a(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private ComCommentItemBindingImpl(android.databinding.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComCommentItemView) bindings[0]
            );
        this.commentItemView.setTag(null);
        a(root);
        d();
    }

    /**
     * Marks the single flag under the lock before g(), so e() reads true until c() clears it.
     */
    @Override
    public void d() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        g();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void c() {
        long dirtyFlags = 0;
        // Reading and zeroing happen in one locked step. A concurrent d() is either consumed here
        // or leaves the flag set afterwards.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private   long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
