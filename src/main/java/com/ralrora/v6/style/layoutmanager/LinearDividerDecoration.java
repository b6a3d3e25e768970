package com.ralrora.v6.style.layoutmanager;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * A divider between the rows (or columns) of a linear list.
 */
public class LinearDividerDecoration extends DividerItemDecoration {
    public LinearDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
