/*
 * Abstract binding holding a single FrameLayout as a public final field; a concrete subclass finds
 * the view in its inflated tree and passes it to the constructor once, after which the field never
 * changes.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout frameLayout;

    protected FrameBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.FrameLayout frameLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }



}
