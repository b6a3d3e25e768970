package com.ralrora.core.ui.widgets.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The holder of one row; it keeps the delegate that binds the row.
 */
public class ViewHolder<T> extends RecyclerView.ViewHolder {
    ItemDelegate<T> delegate;

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
