/*
 * Holds two TextViews, a title and a subtitle, in final public fields that a subclass constructor
 * assigns once, after ViewDataBinding receives the root and the observed-field count.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    protected TitleSubtitleBinding(
            DataBindingComponent bindingComponent,
            View root,
            int localFieldCount,
            TextView title,
            TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
    }
}
