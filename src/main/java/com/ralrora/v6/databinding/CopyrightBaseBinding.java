package com.ralrora.v6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

public abstract class CopyrightBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView copyrightText;
    @NonNull
    public final AppCompatTextView versionText;

    /**
     * Hands the component, root and observed-field count to ViewDataBinding, then stores both
     * views as given, without any null check.
     */
    protected CopyrightBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView copyrightText
        , AppCompatTextView versionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyrightText = copyrightText;
        this.versionText = versionText;
    }
}
