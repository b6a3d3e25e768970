/*
 * Only smoothScrollToPosition is changed. Instant scrolls and layout stay those of
 * LinearLayoutManager, and each call builds a fresh scroller.
 */
package com.ralrora.v6.style.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * A vertical linear layout manager whose smooth scrolls run slower than the default, at 0.3 ms
 * per pixel at mdpi density.
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    private static final float MILLISECONDS_PER_DIP = 0.3f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Dividing by density turns the time per dip into a time per pixel. At density 3
                // that gives 0.1 ms per pixel, so a dip still takes 0.3 ms on any screen.
                return MILLISECONDS_PER_DIP / displayMetrics.density;
            }
        };
        // The scroller needs its target before it starts, and startSmoothScroll stops a different
        // smooth scroll that is still running.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
