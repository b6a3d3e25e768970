/*
 * Slides its child off the bottom edge while nested scrolling content consumes downward scroll,
 * and slides it back otherwise. Only vertical nested scrolls are accepted. The child's height,
 * captured at each layout, is the hide distance.
 */
package com.ralrora.v6.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class BottomCommentViewBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    private int viewHeight;

    public BottomCommentViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        // Refreshed on every layout so the hide offset follows the current size. Before the first
        // layout it is 0.
        viewHeight = child.getHeight();
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull V child, @NonNull View directTargetChild,
                                       @NonNull View target, int axes, int type) {
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                               @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type) {
        // Positive dyConsumed means the content scrolled toward its end. Zero or negative,
        // including a scroll where nothing was consumed, shows the view.
        if (dyConsumed > 0) {
            hideView(child);
        } else {
            showView(child);
        }
    }

    private void showView(View child) {
        child.clearAnimation();
        // Animates back to the laid-out position over 200 ms.
        child.animate().translationY(0).setDuration(200);
    }

    private void hideView(View child) {
        child.clearAnimation();
        // Moving down by its own height puts the view just below its laid-out bottom edge.
        child.animate().translationY(viewHeight).setDuration(200);
    }
}
