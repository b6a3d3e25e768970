/*
 * Exposes two text views, createTopicTag and title, as final fields that a subclass's constructor
 * sets once. The parameter order is createTopicTag then title. Both are AppCompatTextView, so
 * swapped arguments still compile.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

public abstract class TextPairBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView createTopicTag;
    @NonNull
    public final AppCompatTextView title;
    protected TextPairBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppCompatTextView createTopicTag
        , AppCompatTextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.createTopicTag = createTopicTag;
        this.title = title;
    }

}
