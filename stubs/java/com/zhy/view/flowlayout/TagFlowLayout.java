// Stand-in for TagFlowLayout of the flowlayout library (com.zhy.view.flowlayout), an outside widget no
// registry serves. Written from its callers: a flow layout of tags that can be selected by tapping.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Lays out one view per adapter item in rows. Tapping a tag selects or unselects it (the view is
 * set selected, and checked when it is Checkable). With a maximum of 1 a tap moves the selection;
 * with a larger maximum further taps are ignored once it is reached; -1 means no maximum.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        selected.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tag.setOnClickListener(v -> onTagClick(position));
            addView(tag);
            showSelected(tag, false);
        }
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    /** The positions of the selected tags, in the order they were selected. */
    public Set<Integer> getSelectedList() {
        return new LinkedHashSet<>(selected);
    }

    private void onTagClick(int position) {
        if (selected.remove(position)) {
            showSelected(getChildAt(position), false);
            return;
        }
        if (maxSelectCount == 1 && !selected.isEmpty()) {
            for (int old : selected) {
                showSelected(getChildAt(old), false);
            }
            selected.clear();
        } else if (maxSelectCount >= 0 && selected.size() >= maxSelectCount) {
            return;
        }
        selected.add(position);
        showSelected(getChildAt(position), true);
    }

    private static void showSelected(View tag, boolean isSelected) {
        tag.setSelected(isSelected);
        if (tag instanceof Checkable) {
            ((Checkable) tag).setChecked(isSelected);
        }
    }
}
