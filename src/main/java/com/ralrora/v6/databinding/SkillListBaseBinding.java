/*
 * Keeps final references to a layout's RecyclerView and title text view. A subclass locates both
 * and hands them to the protected constructor, RecyclerView first.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class SkillListBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rcvSkillList;
    @NonNull
    public final AppCompatTextView title;

    /**
     * localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected SkillListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView rcvSkillList
            , AppCompatTextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rcvSkillList = rcvSkillList;
        this.title = title;
    }
}
