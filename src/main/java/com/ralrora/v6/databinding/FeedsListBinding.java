/*
 * Exposes one FeedsListView through a final public field, set by a subclass constructor that also
 * passes the root and the observed-field count to ViewDataBinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralrora.v6.component.circle.FeedsListView;

public abstract class FeedsListBinding extends ViewDataBinding {

    @NonNull
    public final FeedsListView feedsList;

    protected FeedsListBinding(
            DataBindingComponent bindingComponent,
            View root,
            int localFieldCount,
            FeedsListView feedsList) {
        super(bindingComponent, root, localFieldCount);
        this.feedsList = feedsList;
    }
}
