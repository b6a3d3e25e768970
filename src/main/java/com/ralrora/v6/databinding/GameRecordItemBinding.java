/*
 * Binds a row of seven stat text views to StatsBinding. mapBindings walks the inflated row into
 * eight slots: slot 0 holds the root LinearLayout, and slots 1 to 7 hold stat_one to stat_seven by
 * id. The private constructor passes the seven views on in the superclass parameter order, then
 * tags the root and requests the first pass, which only clears dirtyFlags.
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
 * Binds military_item_team_data_layout.
 */
public class GameRecordItemBinding extends StatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // stat_one to stat_seven take slots 1 to 7 in the same order, so slot n holds stat n.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stat_one, 1);
        sViewsWithIds.put(R.id.stat_two, 2);
        sViewsWithIds.put(R.id.stat_three, 3);
        sViewsWithIds.put(R.id.stat_four, 4);
        sViewsWithIds.put(R.id.stat_five, 5);
        sViewsWithIds.put(R.id.stat_six, 6);
        sViewsWithIds.put(R.id.stat_seven, 7);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public GameRecordItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in slot 0 plus the seven stat views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GameRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in index order. The sequence 5, 4, 1, 7, 6, 3, 2 follows the
        // superclass parameters. Reordering either side would put a stat view in the wrong field
        // with no error, because all seven share one type.
        super(bindingComponent, root, 0
            , (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[5]
            , (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[4]
            , (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[1]
            , (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[7]
            , (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[6]
            , (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[3]
            , (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag and then calling setRootTag attaches this binding to the root, so
        // it can later be found from the view.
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
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that the variable id is not handled, since nothing here
        // accepts variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
