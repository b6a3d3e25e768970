/*
 * Holds two text views for the sex choices and the ConstraintLayout root they sit in. The
 * constructor hands the setup to ViewDataBinding and keeps each view in a final field.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

public abstract class SexSelectBase extends ViewDataBinding {
    @NonNull
    public final TextView sexLadyText;
    @NonNull
    public final TextView sexManText;
    @NonNull
    public final ConstraintLayout root;
    /**
     * The expected order is lady text, man text, then root. Subclasses must pass their slots to
     * match it.
     */
    protected SexSelectBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView sexLadyText, TextView sexManText, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sexLadyText = sexLadyText;
        this.sexManText = sexManText;
        this.root = root;
    }
}
