/*
 * WheelView holds the entries and handles measuring and drawing, while WheelScroller holds the
 * scroll position and takes the touches. Each onDraw first gives the scroller its animateScroll
 * step, then reads the scrolled item count and pixel remainder to place the rows. When cyclic is
 * set, row indexes wrap around the list; otherwise rows beyond either end are left blank.
 */
package com.ralrora.v6.style.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: draws its entries one row each, the current one in the middle between two
 * lines, and scrolls them with a {@link WheelScroller}.
 */
public class WheelView extends View {
    /**
     * The default height in rows when no exact height is given. Its half also sets how many rows
     * are drawn on each side of the centre.
     */
    private static final int VISIBLE_ITEMS = 5;

    /**
     * Package-private, so classes in this package can read the row height in pixels (40 dp).
     */
    int itemHeight;
    private final WheelScroller scroller;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<CharSequence> entries = new ArrayList<>();
    private boolean cyclic;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        scroller = new WheelScroller(context, this);
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public int getItemSize() {
        return entries.size();
    }

    public void setEntries(List<CharSequence> entries) {
        // Copied so later changes to the caller's list don't change the drawn rows. Null becomes
        // an empty list, which onDraw and onTouchEvent treat as nothing to show.
        this.entries = entries == null ? new ArrayList<>() : new ArrayList<>(entries);
        // Stopped so a scroll started on the old entries doesn't go on over the new ones.
        scroller.stopScrolling();
        requestLayout();
        invalidate();
    }

    public int getCurrentIndex() {
        return scroller.computeCurrentIndex();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height is used as given. Otherwise the view asks for five rows plus padding,
        // limited by any AT_MOST size: at density 2 that is 5 × 80 = 400 px plus padding.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Called before the position is read, so the rows drawn below use the position after this
        // step.
        scroller.animateScroll();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The two centre lines are drawn even when there are no entries.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int size = entries.size();
        if (size == 0) {
            return;
        }
        int first = scroller.getScrolledItems();
        int remainder = scroller.getScrollRemainder();
        int current = getCurrentIndex();
        // half is 3, so k runs from -3 to 3 and draws 7 rows: the five visible ones plus one on
        // each side that can be partly scrolled into view.
        int half = VISIBLE_ITEMS / 2 + 1;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // This offset, added to a row's centre y, centres the text vertically on that row.
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        for (int k = -half; k <= half; k++) {
            int index = first + k;
            if (cyclic) {
                // The second modulo keeps negative indexes in range: -1 with 5 entries gives ((-1
                // % 5) + 5) % 5 = 4.
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            // Each row's centre moves up by the scroller's pixel remainder, so rows slide smoothly
            // between whole steps.
            float y = centerY + k * itemHeight - remainder;
            // Only the row whose index matches getCurrentIndex is drawn black.
            textPaint.setColor(index == current ? Color.BLACK : Color.GRAY);
            CharSequence text = entries.get(index);
            canvas.drawText(text, 0, text.length(), centerX, y + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled or empty, touches go to the default View handling and never reach the
        // scroller.
        if (!isEnabled() || entries.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // The parent may not intercept until the finger lifts or the gesture is cancelled, so
        // drags inside a scrolling parent stay with the wheel.
        getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                && event.getAction() != MotionEvent.ACTION_CANCEL);
        return scroller.onTouchEvent(event);
    }
}
