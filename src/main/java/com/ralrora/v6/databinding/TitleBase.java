/*
 * Holds the single UnderlinedTextView of a title layout, stored once in a final field after
 * ViewDataBinding is set up.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralrora.v6.style.view.UnderlinedTextView;

public abstract class TitleBase extends ViewDataBinding {
    @NonNull
    public final UnderlinedTextView title;
    protected TitleBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , UnderlinedTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
}
