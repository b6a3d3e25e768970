/*
 * Holds typed references to a wheel picker dialog's cancel and select text views, a separator line
 * and the WheelView, each set once by the constructor from views a subclass finds.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class WheelDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.AppCompatTextView cancelButton;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView selectButton;
    @NonNull
    public final com.ralrora.v6.style.view.wheel.WheelView wheelView;

    /**
     * Arguments are stored unchanged, in field order. The subclass shown passes 0 for
     * localFieldCount.
     */
    protected WheelDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.support.v7.widget.AppCompatTextView cancelButton, android.view.View line, android.support.v7.widget.AppCompatTextView selectButton, com.ralrora.v6.style.view.wheel.WheelView wheelView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.line = line;
        this.selectButton = selectButton;
        this.wheelView = wheelView;
    }

}
