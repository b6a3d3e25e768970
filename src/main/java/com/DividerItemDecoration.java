/*
 * Reserves an 8dp strip under each row of a vertical RecyclerView except the last, and paints that
 * strip light grey. getItemOffsets and onDraw use the same position test, so the grey is drawn
 * only in space that was actually reserved.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A light grey gap of 8dp below every row of a vertical list but the last.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public DividerItemDecoration() {
        paint.setColor(Color.parseColor("#f2f2f2"));
    }

    private static int height(View view) {
        // Converts 8dp to pixels and truncates the result: density 2.75 gives 22, density 1.5
        // gives 12.
        return (int) (8 * view.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION covers a row that is being removed or is not yet bound. With 5 items, only
        // positions 0 to 3 get the gap.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, height(view));
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
                // The strip starts below the child's bottom margin, which is the top of the space
                // getItemOffsets added. It spans the list's width inside its horizontal padding.
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height(child), paint);
            }
        }
    }
}
