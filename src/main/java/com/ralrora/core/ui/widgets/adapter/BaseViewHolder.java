package com.ralrora.core.ui.widgets.adapter;

import android.view.View;

/**
 * The row holder as {@link ViewHolder} under the name the delegates of this kind receive.
 */
public class BaseViewHolder<T> extends ViewHolder<T> {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
