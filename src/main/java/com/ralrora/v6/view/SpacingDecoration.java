/*
 * Applies the same offset on all four sides of every RecyclerView item, so adjacent items end up
 * separated by twice that value.
 */
package com.ralrora.v6.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    //定义左右上下边距
    private int top,bottom,left,right;

    /**
     * The value is stored as given, with no dp-to-pixel conversion, and context is not used.
     */
    public SpacingDecoration(Context context, int spacing_dp) {
        this.left =spacing_dp;
        this.right = spacing_dp;
        this.top = spacing_dp;
        this.bottom = spacing_dp;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left,top,right,bottom);
    }
}
