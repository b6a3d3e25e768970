/*
 * Holds a RecyclerView list, a SideBar and a Toolbar as final fields that a subclass fills through
 * the protected constructor, in the order list, sideBar, toolbar. The base ViewDataBinding gets
 * the component, root and number of observed fields.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ralrora.v6.view.SideBar;

public abstract class ToolbarSideBarBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SideBar sideBar;
    @NonNull
    public final Toolbar toolbar;
    protected ToolbarSideBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView list
        , SideBar sideBar
        , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.sideBar = sideBar;
        this.toolbar = toolbar;
    }

}
