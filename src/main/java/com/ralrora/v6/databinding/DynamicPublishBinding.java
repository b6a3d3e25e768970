/*
 * Binds a layout rooted at a ConstraintLayout to the view fields declared by its abstract base.
 * The public constructor calls mapBindings to collect the root and eleven id-bearing views into a
 * twelve-slot array. The private constructor then casts and forwards them, tags the root and
 * schedules a first rebind. Because the binding declares no variables and observes no fields, the
 * rebind cycle only raises and clears a dirty flag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrora.third.emoji.EmojiGridView;
import com.ralrora.v6.R;
import com.ralrora.v6.style.view.ContainsEmojiEditText;

public class DynamicPublishBinding extends DynamicPublishBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.dynamic_close, 2);
        sViewsWithIds.put(R.id.publish_title, 3);
        sViewsWithIds.put(R.id.dynamic_publish, 4);
        sViewsWithIds.put(R.id.dynamic_et, 5);
        sViewsWithIds.put(R.id.img_forward_cover, 6);
        sViewsWithIds.put(R.id.tx_forward_desc, 7);
        sViewsWithIds.put(R.id.img_emoji, 8);
        sViewsWithIds.put(R.id.img_subject, 9);
        sViewsWithIds.put(R.id.img_at, 10);
        sViewsWithIds.put(R.id.emoticonPanel, 11);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout constraintLayout;

    public DynamicPublishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DynamicPublishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Slots are reordered here to match the base
        // constructor: slot 2 (dynamic_close) is the first view argument and slot 11
        // (emoticonPanel) is the fourth.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ContainsEmojiEditText) bindings[5]
                , (TextView) bindings[4]
                , (EmojiGridView) bindings[11]
                , (RelativeLayout) bindings[1]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[9]
                , (TextView) bindings[3]
                , (AppCompatTextView) bindings[7]
        );
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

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
