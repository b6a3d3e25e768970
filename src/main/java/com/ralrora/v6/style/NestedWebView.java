/*
 * WebView that acts as a nested scrolling child: on each vertical drag it offers the movement to a
 * nested parent both before and after scrolling itself. WebView is fed a copy of the event shifted
 * by how far the parent moved this view, so the finger position stays consistent while the view
 * moves in the window. Nested scrolling calls are delegated to a NestedScrollingChildHelper. Touch
 * state lives in fields that are reset on each ACTION_DOWN.
 */
package com.ralrora.v6.style;

import com.ralrora.v6.R;
import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class NestedWebView extends WebView implements NestedScrollingChild {

  private NestedScrollingChildHelper childHelper;
  private int lastTouchY; //上一次触屏位置的Y坐标
  private final int[] scrollOffset = new int[2];  //记录移动偏移量
  private final int[] scrollConsumed = new int[2]; //记录滑动的距离
  /**
   * Total parent-induced shift since the gesture began, added to every later event of that
   * gesture.
   */
  private int nestedOffsetY;  //累计的嵌套滚动偏移量

  public NestedWebView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // The helper must exist before setNestedScrollingEnabled runs, because the override delegates
    // to it; the shorter constructors chain here, so every instance gets one.
    childHelper = new NestedScrollingChildHelper(this);
    setNestedScrollingEnabled(true);
  }

  public NestedWebView(Context context) {
    this(context, null);
  }

  public NestedWebView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.webViewStyle);
  }

  @Override
  public boolean performClick() {
    return super.performClick();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    final int action = MotionEventCompat.getActionMasked(event);
    boolean eventAddedToVelocityTracker = false;
    // Cleared before it is applied below, so a new gesture starts unshifted.
    if (action == MotionEvent.ACTION_DOWN) {
      nestedOffsetY = 0;
    }

    //获取触摸点的Y坐标
    int eventY = (int)event.getY();
    //把事件坐标加上偏移量
    event.offsetLocation(0, nestedOffsetY);
    // Copied after event is offset, so this copy starts with the accumulated offset and then gets
    // the nested scroll shifts of this move.
    MotionEvent trackedEvent = MotionEvent.obtain(event);
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        lastTouchY = eventY;
        //表示我们将要在垂直方向进行滚动，通知父view开始嵌套滚动
        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
        trackedEvent.recycle();
        return super.onTouchEvent(event);
        /*当另一个手指放下时调用*/
      case MotionEvent.ACTION_POINTER_DOWN:
      // A second finger ends nested scrolling just as lifting or cancelling does; each of these
      // still reaches WebView, and only UP also calls performClick.
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        stopNestedScroll();
        eventAddedToVelocityTracker = super.onTouchEvent(event);
        trackedEvent.recycle();
        if (action == MotionEvent.ACTION_UP) {
          performClick();
        }
        return eventAddedToVelocityTracker;
      case MotionEvent.ACTION_MOVE:
        //移动的偏移量
        int deltaY = lastTouchY - eventY;
        //当我们控件移动时，先询问父view是否需要移动
        if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
          //减去父view移动的距离
          deltaY -= scrollConsumed[1];
          //跟踪的事件加上偏移量
          trackedEvent.offsetLocation(0, scrollOffset[1]);
          //累计偏移量
          nestedOffsetY += scrollOffset[1];
        }
        // Subtracting this move's window shift keeps the next deltaY in the same coordinates as
        // the raw Y read now.
        lastTouchY = eventY - scrollOffset[1];
        int oldY = getScrollY();
        // Only the top is clamped. With scrollY 30 and deltaY 50, all 50 is consumed. With scrollY
        // 10 and deltaY -40, newScrollY is 0, so dyConsume is -10 and -30 goes to the parent as
        // unconsumed.
        int newScrollY = Math.max(0, oldY + deltaY);
        int dyConsume = newScrollY - oldY;
        int dyUnconsume = deltaY - dyConsume;
        //询问父view移动的距离，dx，dy表示本次期望移动的距离，dxUconsume，dyUnconsume，表示父view移动剩下的距离(也就是没有消费的距离)
        //offsetInWindow表示移动后view在window中的坐标
        if (dispatchNestedScroll(0, dyConsume, 0, dyUnconsume, scrollOffset)) {
          //移动View 前记录移动的距离
          lastTouchY -= scrollOffset[1];
          //跟踪的事件加上偏移量
          trackedEvent.offsetLocation(0, scrollOffset[1]);
          nestedOffsetY += scrollOffset[1];
        }
        // WebView receives the shifted copy rather than the original event, and the copy is
        // recycled on every branch.
        eventAddedToVelocityTracker = super.onTouchEvent(trackedEvent);
        trackedEvent.recycle();
        return eventAddedToVelocityTracker;
      // Other actions, ACTION_POINTER_UP among them, never reach WebView and return false.
      default:
        trackedEvent.recycle();
        return eventAddedToVelocityTracker;
    }
  }

  /**
   * These overrides forward to childHelper, which tracks the nested parent found by
   * startNestedScroll until stopNestedScroll.
   */
  @Override
  public void setNestedScrollingEnabled(boolean enabled) {
    childHelper.setNestedScrollingEnabled(enabled);
  }

  @Override
  public boolean isNestedScrollingEnabled() {
    return childHelper.isNestedScrollingEnabled();
  }

  /**
   * 表示我们将要在指定方向进行滚动，通知父view开始嵌套滚动
   */
  @Override
  public boolean startNestedScroll(int axes) {
    return childHelper.startNestedScroll(axes);
  }

  @Override
  public void stopNestedScroll() {
    childHelper.stopNestedScroll();
  }

  @Override
  public boolean hasNestedScrollingParent() {
    return childHelper.hasNestedScrollingParent();
  }

  @Override
  public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed,
                                      int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
    return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed,
        dxUnconsumed, dyUnconsumed, offsetInWindow);
  }

  @Override
  public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
    return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
  }

  @Override
  public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
    return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
  }

  @Override
  public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
    return childHelper.dispatchNestedPreFling(velocityX, velocityY);
  }
}
