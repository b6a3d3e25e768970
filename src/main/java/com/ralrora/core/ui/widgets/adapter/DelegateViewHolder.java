package com.ralrora.core.ui.widgets.adapter;

import android.view.View;

/**
 * The row holder as {@link ViewHolder} under the name the delegates of this kind receive.
 */
public class DelegateViewHolder<T> extends ViewHolder<T> {
    public DelegateViewHolder(View itemView) {
        super(itemView);
    }
}
