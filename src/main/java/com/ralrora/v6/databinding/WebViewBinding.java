/*
 * Holds typed references to a web screen's title text, toolbar and FrameLayout container, each set
 * once by the constructor from views a subclass finds.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.AppCompatTextView titleText;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.FrameLayout webViewContainer;

    /**
     * Each argument is stored unchanged. The subclass shown passes the views in this parameter
     * order, not in their slot order.
     */
    protected WebViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.support.v7.widget.AppCompatTextView titleText, android.support.v7.widget.Toolbar toolbar, android.widget.FrameLayout webViewContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.webViewContainer = webViewContainer;
    }

}
