/*
 * Builds PublishDynamicBinding from a ConstraintLayout root. The public constructor lets
 * mapBindings place the root in slot 0 and the eighteen id-mapped views in slots 1 to 18 of a
 * nineteen-slot array. The private constructor casts those slots into the parent's fields,
 * attaches the binding to the root and calls invalidateAll. No variables are bound, so
 * executeBindings only resets the dirty flag.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;

public class PublishDynamicBindingImpl extends PublishDynamicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.dynamic_close, 2);
        sViewsWithIds.put(R.id.publish_title, 3);
        sViewsWithIds.put(R.id.dynamic_publish, 4);
        sViewsWithIds.put(R.id.top_line, 5);
        sViewsWithIds.put(R.id.dynamic_et, 6);
        sViewsWithIds.put(R.id.media_picker, 7);
        sViewsWithIds.put(R.id.two_line, 8);
        sViewsWithIds.put(R.id.tx_game_name, 9);
        sViewsWithIds.put(R.id.tx_game_name_label, 10);
        // The view with id line2 fills slot 11, which becomes the parent's secondLine field.
        sViewsWithIds.put(R.id.line2, 11);
        sViewsWithIds.put(R.id.tx_tag_title, 12);
        sViewsWithIds.put(R.id.evaluate_cream_flow_layout, 13);
        sViewsWithIds.put(R.id.tag_group, 14);
        sViewsWithIds.put(R.id.img_emoji, 15);
        sViewsWithIds.put(R.id.img_subject, 16);
        sViewsWithIds.put(R.id.img_at, 17);
        sViewsWithIds.put(R.id.emoticonPanel, 18);
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public PublishDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 19 must stay one more than the largest index above, which is 18 for emoticonPanel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PublishDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, so slots are read unordered: 2 close, 6
        // editor, 4 publish, 18 emoji panel, 13 flow layout, 1 header. The three image buttons
        // come from 17, 15 and 16, and the dividers from 11, 5 and 8, so swapping same-typed slots
        // compiles but wires the wrong view. A slot whose view has another type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.ralrora.v6.style.view.ContainsEmojiEditText) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.ralrora.third.emoji.EmojiGridView) bindings[18]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[17]
            , (android.support.v7.widget.AppCompatImageView) bindings[15]
            , (android.support.v7.widget.AppCompatImageView) bindings[16]
            , (android.view.View) bindings[11]
            , (com.ralrora.v6.view.MediaPicker) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.Group) bindings[14]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[9]
            , (android.support.v7.widget.AppCompatTextView) bindings[10]
            , (android.support.v7.widget.AppCompatTextView) bindings[12]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Removes the plain tag from the root view once mapping is done; setRootTag then stores
        // this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrowing from -1 to 1 still leaves the flag non-zero, so a rebind stays pending
                // until executeBindings runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // no bound variables; only clears the dirty flags
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable with this id exists in the layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
