/*
 * Holds four views of a topic-editing layout as public final fields: a close text, an edit text, a
 * title and a topic RecyclerView. A subclass passes them to the protected constructor, which
 * forwards the other values to ViewDataBinding and stores each view as given.
 */
package com.ralrora.v6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class TopicEditBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView closeText;
    @NonNull
    public final AppCompatEditText dynamicEdit;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RecyclerView topicList;

    protected TopicEditBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView closeText
        , AppCompatEditText dynamicEdit
        , AppCompatTextView titleText
        , RecyclerView topicList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeText = closeText;
        this.dynamicEdit = dynamicEdit;
        this.titleText = titleText;
        this.topicList = topicList;
    }
}
