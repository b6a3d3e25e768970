/*
 * Collapsible container whose height follows an expanded flag. While collapsed and idle, measuring
 * forces the height to zero. setExpanded either animates the layout params height between zero and
 * the measured content height, or just requests a new layout. expand, collapse and toggle all lead
 * to setExpanded, which cancels any running animation, flips the flag, and then notifies a copy of
 * the listener list. The animator field is shared with onMeasure: while it is non-null, measuring
 * keeps the animated height instead of zero, which is what lets a collapse be seen shrinking.
 */
package com.ralrora.v6.view.expande;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A container that shows its content when expanded and has no height when collapsed (the start
 * state). expand/collapse can animate the height; listeners hear every change of state.
 */
public class ExpansionLayout extends FrameLayout {

    private static final long DURATION = 200;

    private final List<OnExpansionListener> listeners = new ArrayList<>();
    private boolean expanded = false;
    private ValueAnimator animator;

    public ExpansionLayout(Context context) {
        this(context, null);
    }

    public ExpansionLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpansionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // While an animation runs, the height comes from the layout params it sets. Only an idle,
        // collapsed layout is clamped to zero.
        if (animator == null && !expanded) {
            setMeasuredDimension(getMeasuredWidth(), 0);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void addListener(OnExpansionListener listener) {
        // Null and duplicate listeners are ignored, so each listener hears a change once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnExpansionListener listener) {
        listeners.remove(listener);
    }

    public void toggle(boolean animated) {
        if (expanded) {
            collapse(animated);
        } else {
            expand(animated);
        }
    }

    public void expand(boolean animated) {
        if (expanded) {
            return;
        }
        setExpanded(true, animated);
    }

    public void collapse(boolean animated) {
        if (!expanded) {
            return;
        }
        setExpanded(false, animated);
    }

    private void setExpanded(boolean expand, boolean animated) {
        if (animator != null) {
            // Cancelling an animator also runs its onAnimationEnd, which resets the height to
            // WRAP_CONTENT before the new state is applied.
            animator.cancel();
            animator = null;
        }
        expanded = expand;
        int contentHeight = measureContentHeight();
        // With no layout pass yet, or no visible content, there is nothing to animate, so a
        // relayout alone applies the change. For example, expanding over 300 px of content
        // animates the height from 0 to 300, and collapsing from a 300 px height animates from 300
        // to 0.
        if (animated && isLaidOut() && contentHeight > 0) {
            int from = expand ? 0 : getHeight();
            int to = expand ? contentHeight : 0;
            animator = ValueAnimator.ofInt(from, to);
            animator.setDuration(DURATION);
            animator.addUpdateListener(animation -> {
                getLayoutParams().height = (int) animation.getAnimatedValue();
                requestLayout();
            });
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    animator = null;
                    // Back to WRAP_CONTENT so that later content changes size the layout. With
                    // animator now null, onMeasure clamps the height to zero again after a
                    // collapse.
                    getLayoutParams().height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
                    requestLayout();
                }
            });
            animator.start();
        } else {
            requestLayout();
        }
        // Iterates over a copy so that a listener may add or remove listeners during the call.
        for (OnExpansionListener listener : new ArrayList<>(listeners)) {
            listener.onExpansionChanged(this, expand);
        }
    }

    private int measureContentHeight() {
        // Before the first layout getWidth is 0, so the measured width is tried. If that is also
        // 0, children are measured with no width limit.
        int width = getWidth() > 0 ? getWidth() : getMeasuredWidth();
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(width, 0), width > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Uses the tallest visible child, since children overlap in a FrameLayout, plus the
        // vertical padding. For example, children of 80 and 120 px with 8 px padding at top and
        // bottom give 136.
        return height + getPaddingTop() + getPaddingBottom();
    }

    public interface OnExpansionListener {
        void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded);
    }
}
