/*
 * Only sets per-item offsets and draws nothing, so the gaps show whatever lies behind the items. A
 * non-grid layout manager counts as one column.
 */
package com.ralrora.v6.style.layoutmanager;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even 4dp gaps between the cells of a grid and around it.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public DividerItemDecoration(Context context) {
        // The cast rounds down: at density 2.75, 4 × 2.75 gives 11 px.
        space = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        // An item with no adapter position keeps the offsets it was given.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Facing insets of neighbouring cells add up to one space, and the outer edges get a full
        // space: with spanCount 3 and space 12, the columns get left/right of 12/4, 8/8 and 4/12.
        int column = position % spanCount;
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        // Only the first row gets a top inset and every row gets a bottom one, so rows are exactly
        // one space apart.
        outRect.top = position < spanCount ? space : 0;
        outRect.bottom = space;
    }
}
