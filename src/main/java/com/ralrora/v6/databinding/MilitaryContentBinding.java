/*
 * Wraps a single MilitaryContentComponent as a public final field so callers reach it directly. A
 * subclass supplies the view, and the base ViewDataBinding gets the component, root and
 * observed-field count.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralrora.v6.component.military.MilitaryContentComponent;

public abstract class MilitaryContentBinding extends ViewDataBinding {
    @NonNull
    public final MilitaryContentComponent militaryContent;
    protected MilitaryContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , MilitaryContentComponent militaryContent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.militaryContent = militaryContent;
    }

}
