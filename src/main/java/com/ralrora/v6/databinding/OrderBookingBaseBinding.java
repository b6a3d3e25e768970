/*
 * Keeps final references to the views of one layout, plus the binding of an included layout, so
 * callers can reach both as fields. A concrete subclass locates everything and passes it to the
 * protected constructor. That constructor also registers the included binding as contained by this
 * one.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrora.yaymodule.databinding.AbstractSkillProductBinding;

public abstract class OrderBookingBaseBinding extends ViewDataBinding {
    @NonNull
    public final View dividerLine3;
    /**
     * This is a nested binding rather than a view, with its own views and its own rebind cycle.
     */
    @NonNull
    public final AbstractSkillProductBinding creamMoreSkill;
    @NonNull
    public final TextView orderBookAdd;
    @NonNull
    public final TextView orderBookCount;
    @NonNull
    public final TextView orderBookSub;
    @NonNull
    public final TextView orderPayment;
    @NonNull
    public final EditText orderRequire;
    @NonNull
    public final TextView orderRequireCount;
    @NonNull
    public final TextView orderStartTime;
    @NonNull
    public final AppCompatButton sureBookOrder;

    protected OrderBookingBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , View dividerLine3
            , AbstractSkillProductBinding creamMoreSkill
            , TextView orderBookAdd
            , TextView orderBookCount
            , TextView orderBookSub
            , TextView orderPayment
            , EditText orderRequire
            , TextView orderRequireCount
            , TextView orderStartTime
            , AppCompatButton sure
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dividerLine3 = dividerLine3;
        this.creamMoreSkill = creamMoreSkill;
        // Links the included binding to this one as its container, so the included binding is tied
        // to this parent binding.
        setContainedBinding(this.creamMoreSkill);
        this.orderBookAdd = orderBookAdd;
        this.orderBookCount = orderBookCount;
        this.orderBookSub = orderBookSub;
        this.orderPayment = orderPayment;
        this.orderRequire = orderRequire;
        this.orderRequireCount = orderRequireCount;
        this.orderStartTime = orderStartTime;
        // The parameter named sure is stored in sureBookOrder.
        this.sureBookOrder = sure;
    }
}
