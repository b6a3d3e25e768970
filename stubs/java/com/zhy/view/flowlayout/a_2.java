// Stand-in for TagAdapter of the flowlayout library (com.zhy.view.flowlayout) under the short name
// some callers use, whose view method is a(..). Written from its callers.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class a_2<T> extends TagAdapter<T> {

    public a_2(List<T> data) {
        super(data);
    }

    /** The view that shows the item at position inside parent. */
    public abstract View a(FlowLayout parent, int position, T t);

    @Override
    public View getView(FlowLayout parent, int position, T t) {
        return a(parent, position, t);
    }
}
