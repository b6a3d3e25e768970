/*
 * Maps the eleven identified views of the bind-phone screen and its ConstraintLayout root, and
 * hands the views to ProfileEditBinding. The static table assigns slots 1 to 11, and mapBindings
 * fills a twelve-slot array with the root at 0. The private constructor casts each slot to its
 * widget type and passes them in the order the parent takes them. There are no variables or
 * observed fields, so each rebind only clears the dirty flag.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;

/**
 * Binds activity_bind_phone.
 */
public class PhoneBindBinding extends ProfileEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table numbers the views in sequence, from toolbar at 1 to action_text at 11, and
        // leaves slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header_title, 2);
        sViewsWithIds.put(R.id.header_subtitle, 3);
        sViewsWithIds.put(R.id.icon_image, 4);
        sViewsWithIds.put(R.id.label_one, 5);
        sViewsWithIds.put(R.id.input_one, 6);
        sViewsWithIds.put(R.id.value_one, 7);
        sViewsWithIds.put(R.id.label_two, 8);
        sViewsWithIds.put(R.id.input_two, 9);
        sViewsWithIds.put(R.id.value_two, 10);
        sViewsWithIds.put(R.id.action_text, 11);
    }

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public PhoneBindBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers slot 0 plus the eleven ids; a smaller count would leave action_text's slot 11
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PhoneBindBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go out of numeric order to match the parent's parameter list: action_text at
        // slot 11 is the first argument and toolbar at slot 1 the last. Slots 6 and 9, input_one
        // and input_two, are the two EditText arguments.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root view's tag once mapBindings has used it, before setRootTag stores this
        // binding for later lookup from the root.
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

    @Override
    protected void executeBindings() {
        // With nothing bound, clearing the flag is the whole of the rebind.
        synchronized(this) {
            dirtyFlags = 0;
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
