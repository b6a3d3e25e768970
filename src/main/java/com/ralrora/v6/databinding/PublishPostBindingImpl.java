/*
 * Builds PublishPostBinding from a ConstraintLayout root. mapBindings fills a sixteen-slot array
 * with the root in slot 0 and the fifteen id-mapped views in slots 1 to 15. The private
 * constructor casts those slots into the parent's fields, then attaches the binding to the root
 * and calls invalidateAll. The class declares no variables or observed fields, so its changing
 * state is just the dirty flag that requestRebind and executeBindings set and clear.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;

public class PublishPostBindingImpl extends PublishPostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_publish, 2);
        // dynamic_et, media_picker, tx_game_name, tx_tag_title, evaluate_cream_flow_layout, the
        // img_ ids and emoticonPanel are the same ids PublishDynamicBindingImpl maps, but at
        // different indices, so slot numbers cannot be copied between the two classes.
        sViewsWithIds.put(R.id.dynamic_et, 3);
        sViewsWithIds.put(R.id.media_picker, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.tx_game_name, 6);
        sViewsWithIds.put(R.id.tx_game_name_label, 7);
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(R.id.tx_tag_title, 9);
        sViewsWithIds.put(R.id.evaluate_cream_flow_layout, 10);
        sViewsWithIds.put(R.id.line3, 11);
        sViewsWithIds.put(R.id.img_emoji, 12);
        sViewsWithIds.put(R.id.img_subject, 13);
        sViewsWithIds.put(R.id.img_at, 14);
        sViewsWithIds.put(R.id.emoticonPanel, 15);
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public PublishPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 16 is the largest index, 15 for emoticonPanel, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PublishPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: 2 publish button, 3 editor, 15 emoji panel
        // and 10 flow layout, then image buttons from 14, 12 and 13 and dividers from 5, 8 and 11.
        // Because these come in same-typed triples, a swapped index compiles but wires the wrong
        // view.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[2]
            , (com.ralrora.v6.style.view.ContainsEmojiEditText) bindings[3]
            , (com.ralrora.third.emoji.EmojiGridView) bindings[15]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[10]
            , (android.support.v7.widget.AppCompatImageView) bindings[14]
            , (android.support.v7.widget.AppCompatImageView) bindings[12]
            , (android.support.v7.widget.AppCompatImageView) bindings[13]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (com.ralrora.v6.component.media.MediaPicker) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[9]
            );
        // Slot 0 is the root itself. Its plain tag is cleared once mapping has read it, and
        // setRootTag then stores this binding on it.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
