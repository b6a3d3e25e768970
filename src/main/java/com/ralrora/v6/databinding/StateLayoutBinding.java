/*
 * Keeps the four views of the state layout in public final fields, assigned once by the subclass
 * constructor, which also hands the local field count to ViewDataBinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class StateLayoutBinding extends ViewDataBinding {

    /**
     * In StateBinding, rootLayout receives slot 3 (the R.id.send view), while stateContainer
     * receives slot 0.
     */
    protected StateLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
, android.widget.RelativeLayout rootLayout, android.support.v7.widget.AppCompatImageView stateIcon, android.widget.LinearLayout stateContainer, android.widget.TextView stateTitle) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.stateIcon = stateIcon;
        this.stateContainer = stateContainer;
        this.stateTitle = stateTitle;
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView stateIcon;
    @NonNull
    public final android.widget.LinearLayout stateContainer;
    @NonNull
    public final android.widget.TextView stateTitle;
}
