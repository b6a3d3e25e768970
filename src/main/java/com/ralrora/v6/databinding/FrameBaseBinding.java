/*
 * Holds one FrameLayout, frameContainer, as a public final field; a subclass passes that view to
 * the protected constructor, which forwards the other values to ViewDataBinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameContainer;

    protected FrameBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
    }
}
