// Stand-in for TagAdapter of the flowlayout library (com.zhy.view.flowlayout), an outside widget no
// registry serves. Written from its callers: hands a TagFlowLayout one view per item of a list.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** The view that shows the item at position inside parent. */
    public abstract View getView(FlowLayout parent, int position, T t);
}
