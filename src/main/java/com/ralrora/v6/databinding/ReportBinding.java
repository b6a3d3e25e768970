/*
 * Holds the four views of a report screen (an AppCompatEditText, a RecyclerView, a submit
 * AppCompatButton and a toolbar) as final fields set only by the protected constructor, which a
 * subclass calls with views it has found.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ReportBinding extends ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.AppCompatEditText reportContent;

    @NonNull
    public final android.support.v7.widget.RecyclerView reportContentList;

    @NonNull
    public final android.support.v7.widget.AppCompatButton submitButton;

    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * The view parameters come after localFieldCount in edit text, list, button, toolbar order,
     * which a subclass's casts must follow.
     */
    protected ReportBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatEditText reportContent
        , android.support.v7.widget.RecyclerView reportContentList
        , android.support.v7.widget.AppCompatButton submitButton
        , android.support.v7.widget.Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.reportContent = reportContent;
        this.reportContentList = reportContentList;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

}
