/*
 * Lets the user drag the main view horizontally, between its resting position and a position
 * shifted left by the secondary view's width. A ViewDragHelper intercepts and handles the touches,
 * and computeScroll drives the settle animation. On release the view snaps open or closed
 * depending on its velocity and position. open and close can also be called directly, with or
 * without animation. The public state moves through dragging, opening or closing, and open or
 * closed, and the listener hears each change.
 */
package com.ralrora.core.ui.widgets.swipevg;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row whose main view (the last child) slides left over a secondary view (the first child,
 * e.g. a delete button) to reveal it. Drag states: 0 closed, 1 closing, 2 open, 3 opening,
 * 4 dragging.
 */
public class SwipeRevealLayout extends ViewGroup {
    public static final int STATE_CLOSE = 0;
    public static final int STATE_CLOSING = 1;
    public static final int STATE_OPEN = 2;
    public static final int STATE_OPENING = 3;
    public static final int STATE_DRAGGING = 4;

    public interface DragStateListener {
        void onDragStateChanged(int state);
    }

    /**
     * Drives both the finger drag and the animated settle; DragCallback limits it to horizontal
     * moves of the main view.
     */
    private final ViewDragHelper dragHelper;
    private View mainView;
    private View secondaryView;
    private int state = STATE_CLOSE;
    /**
     * Whether the main view rests at openLeft(); onLayout uses it to position the main view, so
     * the open state survives relayouts.
     */
    private boolean open;
    /**
     * When set, touches go to the normal ViewGroup handling and the helper refuses to capture.
     */
    private boolean lockDrag;
    /**
     * Set by a move without animation and cleared by the next onLayout.
     */
    private boolean layoutPending;
    private DragStateListener dragStateListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With three or more children, the middle ones are measured but never laid out.
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(getChildCount() - 1);
        } else if (getChildCount() == 1) {
            mainView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout is as large as its largest child in each direction, plus padding.
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // The secondary view is pinned to the right edge at its measured width and given the full
        // height, under the main view.
        if (secondaryView != null) {
            secondaryView.layout(width - secondaryView.getMeasuredWidth(), 0, width, height);
        }
        if (mainView != null) {
            // The main view always spans the full width; only its left edge changes between 0 and
            // openLeft().
            int left = open ? openLeft() : 0;
            mainView.layout(left, 0, left + width, height);
        }
        layoutPending = false;
    }

    /**
     * Negative: a secondary view 200px wide gives -200. The value depends on the laid-out width,
     * so it is 0 until the first layout.
     */
    private int openLeft() {
        return secondaryView == null ? 0 : -secondaryView.getWidth();
    }

    /** True while a state set without animation still waits for a layout pass. */
    public boolean shouldRequestLayout() {
        return layoutPending;
    }

    public void abortAnimation() {
        dragHelper.abort();
    }

    public void setDragStateChangeListener(DragStateListener listener) {
        this.dragStateListener = listener;
    }

    public void setLockDrag(boolean lock) {
        this.lockDrag = lock;
    }

    public void open(boolean animate) {
        open = true;
        moveMain(animate, STATE_OPENING, STATE_OPEN);
    }

    public void close(boolean animate) {
        open = false;
        moveMain(animate, STATE_CLOSING, STATE_CLOSE);
    }

    /**
     * Both open and close set the open flag first, so target is the new resting left edge.
     */
    private void moveMain(boolean animate, int movingState, int restState) {
        int target = open ? openLeft() : 0;
        // smoothSlideViewTo returns false when the view is already at the target, and that case
        // takes the snap branch too.
        if (animate && mainView != null && dragHelper.smoothSlideViewTo(mainView, target, mainView.getTop())) {
            setState(movingState);
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // Stops any running settle so it does not pull the view back after the snap.
            dragHelper.abort();
            if (mainView != null) {
                // The offset moves the view at once; the requested layout then places it again
                // from the open flag.
                mainView.offsetLeftAndRight(target - mainView.getLeft());
            }
            layoutPending = true;
            requestLayout();
            setState(restState);
        }
    }

    /**
     * The listener hears only real changes; repeated calls with the same state are ignored.
     */
    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (dragStateListener != null) {
                dragStateListener.onDragStateChanged(newState);
            }
        }
    }

    @Override
    public void computeScroll() {
        // Each frame advances the settle and schedules the next frame until the helper reports it
        // has stopped.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lockDrag || mainView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag || mainView == null) {
            return super.onTouchEvent(event);
        }
        // Returns true for every event so that the helper receives the whole gesture, not only its
        // first event.
        dragHelper.processTouchEvent(event);
        return true;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // A row with no secondary view cannot be dragged at all.
            return !lockDrag && child == mainView && secondaryView != null;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the left edge between openLeft() and 0; with a 200px secondary view, a drag to
            // -250 stops at -200 and a drag to +30 stops at 0.
            return Math.max(openLeft(), Math.min(0, left));
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range lets the helper capture a drag that starts on clickable children.
            return child == mainView && secondaryView != null ? secondaryView.getWidth() : 0;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // Stops a scrolling parent such as a list from taking over the gesture once the row is
            // being dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Any leftward fling opens and any rightward fling closes. With no velocity the
            // midpoint decides: with openLeft() at -200, a left edge of -120 is below -100 and
            // opens, while -80 closes.
            boolean toOpen = xvel < 0 || (xvel == 0 && releasedChild.getLeft() < openLeft() / 2);
            if (toOpen) {
                open(true);
            } else {
                close(true);
            }
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                setState(STATE_DRAGGING);
            } else if (dragState == ViewDragHelper.STATE_IDLE) {
                // When the helper goes idle, the actual position decides the state, whether the
                // drag ended by a settle or by an abort.
                open = mainView.getLeft() != 0;
                setState(open ? STATE_OPEN : STATE_CLOSE);
            }
        }
    }
}
