/*
 * Tracks a vertical scroll offset in pixels for a wheel view and snaps it to whole item heights.
 * The offset is moved directly by touch drags, by flings started on release, and by programmatic
 * item selection. Every change passes through applyScrollDelta, which clamps non-cyclic wheels and
 * reports index changes to the listener. animateScroll advances the Scroller one step per call
 * while the scrolling flag is set, requests another redraw, and hands over to settleToItem once
 * the animation ends.
 */
package com.ralrora.v6.style.view.wheel;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.Scroller;

/**
 * 滚轮滚动操作类
 */
public class WheelScroller extends Scroller {
    /**
     * Pixel offset from item 0. It can go below 0 or past the last item only when the wheel is
     * cyclic.
     */
    private int scrollOffset;
    private float lastTouchY;
    private VelocityTracker velocityTracker;
    private boolean scrolling;
    /**
     * Last index reported to the listener, compared against the freshly computed index in
     * notifyIndexChanged.
     */
    private int currentIndex;

    final WheelView wheelView;

    OnWheelChangedListener listener;

    public WheelScroller(Context context, WheelView wheelview) {
        super(context);
        wheelView = wheelview;
    }

    public void animateScroll() {
        if (scrolling) {
            scrolling = computeScrollOffset();
            // startScroll and fling both begin at scrollOffset, so the absolute getCurrY minus the
            // current offset is the step to apply this frame.
            int i = getCurrY() - scrollOffset;
            applyScrollDelta(i);
            // While the animation runs, ask for another frame. When it ends, settleToItem may
            // start a snap animation, and that chain stops once the remainder is 0.
            if (scrolling) {
                wheelView.postInvalidate();
            } else {
                settleToItem();
            }
        }
    }

    private void applyScrollDelta(int scrolled) {
        scrollOffset += scrolled;
        if (!wheelView.isCyclic()) {
            // Largest offset puts the last item at the selection point, e.g. 10 items of height 50
            // gives 450.
            int max = (wheelView.getItemSize() - 1) * wheelView.itemHeight;
            if (scrollOffset < 0) {
                scrollOffset = 0;
            } else if (scrollOffset > max) {
                scrollOffset = max;
            }
        }
        notifyIndexChanged();
    }

    void notifyIndexChanged() {
        int old = currentIndex;
        int newIndex = computeCurrentIndex();
        if (old != newIndex) {
            currentIndex = newIndex;
            OnWheelChangedListener l = listener;
            if (l != null) {
                l.onChanged(wheelView, old, newIndex);
            }
        }
    }

    public int computeCurrentIndex() {
        int viewItemSize = wheelView.itemHeight;
        int dataSize = wheelView.getItemSize();
        if (dataSize == 0) {
            return 0;
        }
        int i = viewItemSize / 2;
        // Adds half an item so the index rounds to the nearest item. With height 50, offset 74
        // gives 99/50 = 1 and offset 76 gives 101/50 = 2. Offset -30 gives -55/50 = -1, which with
        // 10 items becomes 9 after the wrap below.
        int correction = scrollOffset < 0 ? -i : i;
        int currentWheelScrollIndex = ((scrollOffset + correction) / viewItemSize) % dataSize;
        if (currentWheelScrollIndex < 0) {
            currentWheelScrollIndex += dataSize;
        }
        return currentWheelScrollIndex;
    }

    public void setCurrentItem(int index, boolean smooth) {
        // Delta relative to the current offset, e.g. index 3 at height 50 with offset 100 gives
        // 50.
        int offset = index * wheelView.itemHeight - scrollOffset;
        if (offset == 0)
            return;
        if (smooth) {
            scrolling = true;
            // 400 ms animation, stepped by later animateScroll calls.
            startScroll(0, scrollOffset, 0, offset, 400);
            wheelView.invalidate();
        } else {
            applyScrollDelta(offset);
            wheelView.invalidate();
        }
    }

    public int getScrolledItems() {
        // Java division truncates toward zero, so a negative offset gives negative results, e.g.
        // -70 at height 50 gives -1 items with remainder -20.
        return wheelView.itemHeight == 0 ? 0 : scrollOffset / wheelView.itemHeight;
    }

    public int getScrollRemainder() {
        return wheelView.itemHeight == 0 ? 0 : scrollOffset % wheelView.itemHeight;
    }

    /**
     * Jumps back to item 0, reports the change, and aborts any running animation.
     */
    public void stopScrolling() {
        scrolling = false;
        scrollOffset = 0;
        notifyIndexChanged();
        forceFinished(true);
    }

    void settleToItem() {
        int itemHeight = wheelView.itemHeight;
        // The remainder takes the sign of scrollOffset.
        int scrolledRemainder = scrollOffset % itemHeight;
        // Snaps to the nearest boundary. With height 50, remainder 20 scrolls -20, 30 scrolls +20,
        // -20 scrolls +20 and -30 scrolls -20. A remainder of 0 matches no branch, so nothing
        // starts.
        if (scrolledRemainder > 0 && scrolledRemainder < itemHeight / 2) {
            scrolling = true;
            startScroll(0, scrollOffset, 0, -scrolledRemainder, 400);
            wheelView.invalidate();
        } else if (scrolledRemainder >= itemHeight / 2) {
            scrolling = true;
            startScroll(0, scrollOffset, 0, itemHeight - scrolledRemainder, 400);
            wheelView.invalidate();
        } else if (scrolledRemainder < 0 && scrolledRemainder > -itemHeight / 2) {
            scrolling = true;
            startScroll(0, scrollOffset, 0, -scrolledRemainder, 400);
            wheelView.invalidate();
        } else if (scrolledRemainder <= -itemHeight / 2) {
            scrolling = true;
            startScroll(0, scrollOffset, 0, -itemHeight - scrolledRemainder, 400);
            wheelView.invalidate();
        }
    }

    /**
     * Down stops any motion, move drags the offset, and up flings or snaps. Every event is
     * consumed.
     */
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                scrolling = false;
                forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // A finger moving down (positive d) lowers the offset, bringing earlier items into
                // view.
                int d = (int) (y - lastTouchY);
                if (d != 0) {
                    applyScrollDelta(-d);
                    wheelView.invalidate();
                }
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                float vy = velocityTracker.getYVelocity();
                if (Math.abs(vy) > 0) {
                    scrolling = true;
                    // The fling has unbounded Y limits. Non-cyclic wheels are held in range by the
                    // clamp in applyScrollDelta.
                    fling(0, scrollOffset, 0, (int) -vy, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
                    wheelView.invalidate();
                } else {
                    settleToItem();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }

        // The tracker lives for one gesture and is obtained again on the next event.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }
        return true;
    }
}
