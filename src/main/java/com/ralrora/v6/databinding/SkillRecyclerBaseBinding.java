/*
 * Keeps one final reference, to a layout's RecyclerView. A subclass supplies it through the
 * protected constructor together with the component, root view and local field count that go to
 * ViewDataBinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class SkillRecyclerBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rcySkillList;

    protected SkillRecyclerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView rcySkillList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rcySkillList = rcySkillList;
    }
}
