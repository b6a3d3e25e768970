/*
 * Holds six views (a cancel TextView, a clear ImageView, a FrameLayout container, an EditText, a
 * RelativeLayout input area and a divider View) as final fields that only the protected
 * constructor sets. A subclass finds them and passes them in.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class SearchBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView cancelButton;

    @NonNull
    public final android.widget.ImageView clearButton;

    /**
     * A plain FrameLayout, so any child view can be placed in it at run time; this class adds
     * none.
     */
    @NonNull
    public final android.widget.FrameLayout searchContainer;

    @NonNull
    public final android.widget.EditText searchEdit;

    @NonNull
    public final android.widget.RelativeLayout searchInputLayout;

    @NonNull
    public final android.view.View searchTempLine;

    protected SearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView cancelButton
        , android.widget.ImageView clearButton
        , android.widget.FrameLayout searchContainer
        , android.widget.EditText searchEdit
        , android.widget.RelativeLayout searchInputLayout
        , android.view.View searchTempLine
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.clearButton = clearButton;
        this.searchContainer = searchContainer;
        this.searchEdit = searchEdit;
        this.searchInputLayout = searchInputLayout;
        this.searchTempLine = searchTempLine;
    }

}
