/*
 * Holds public final references to six views: an edit field, a RecyclerView, two text views, a
 * button and a Toolbar. OrderOperateBindingImpl2 passes them to the protected constructor, which
 * stores each once; the class itself binds nothing.
 */
package com.ralrora.yaymodule.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class OrderOperateBinding2 extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.AppCompatEditText orderOperateContent;
    @NonNull
    public final android.support.v7.widget.RecyclerView orderOperateList;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView orderOperateReason;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView orderOperateTitle;
    @NonNull
    public final android.support.v7.widget.AppCompatButton submit;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * localFieldCount sizes ViewDataBinding's observed-field table. The views are stored in the
     * fields of the same name, so they must arrive in this order.
     */
    protected OrderOperateBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatEditText orderOperateContent
        , android.support.v7.widget.RecyclerView orderOperateList
        , android.support.v7.widget.AppCompatTextView orderOperateReason
        , android.support.v7.widget.AppCompatTextView orderOperateTitle
        , android.support.v7.widget.AppCompatButton submit
        , android.support.v7.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.orderOperateContent = orderOperateContent;
        this.orderOperateList = orderOperateList;
        this.orderOperateReason = orderOperateReason;
        this.orderOperateTitle = orderOperateTitle;
        this.submit = submit;
        this.toolbar = toolbar;
    }

}
