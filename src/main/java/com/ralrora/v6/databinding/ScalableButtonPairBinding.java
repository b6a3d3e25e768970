/*
 * Holds two label-and-button pairs, each a plain AppCompatTextView beside a ScalabilityTextView,
 * as final public fields set once by a subclass. It adds no state or behaviour beyond
 * ViewDataBinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.ralrora.v6.component.button.ScalabilityTextView;

public abstract class ScalableButtonPairBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView leftLabel;
    @NonNull
    public final ScalabilityTextView leftButton;
    @NonNull
    public final AppCompatTextView rightLabel;
    @NonNull
    public final ScalabilityTextView rightButton;

    /**
     * Parameter order is left label, left button, right label, right button; a subclass that casts
     * its slots in another order must still pass them in this one.
     */
    protected ScalableButtonPairBinding(
            DataBindingComponent bindingComponent,
            View root,
            int localFieldCount,
            AppCompatTextView leftLabel,
            ScalabilityTextView leftButton,
            AppCompatTextView rightLabel,
            ScalabilityTextView rightButton) {
        super(bindingComponent, root, localFieldCount);
        this.leftLabel = leftLabel;
        this.leftButton = leftButton;
        this.rightLabel = rightLabel;
        this.rightButton = rightButton;
    }
}
