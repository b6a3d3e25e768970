/*
 * A LinkMovementMethod that tracks the ClickableLinkSpan under the finger. On down it marks that
 * span pressed and selects its text; it drops both when the finger leaves the span, lifts or is
 * cancelled. Every event then goes to the base class, which dispatches the click itself.
 * findTouchedSpan maps the touch point to a character offset through the TextView's layout.
 */
package com.ralrora.v6.style.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * ClickableLinkSpan点击类
 */
class SpanLinkMovementMethod extends LinkMovementMethod {
    /**
     * Span under the current gesture's down event, or null; kept across calls so later move and up
     * events can compare against it.
     */
    private ClickableLinkSpan pressedSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = findTouchedSpan(widget, buffer, event);
            if (pressedSpan != null) {
                pressedSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan),
                        buffer.getSpanEnd(pressedSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            ClickableLinkSpan touchedSpan = findTouchedSpan(widget, buffer, event);
            // Moving onto another span or off all spans cancels the press; moving within the same
            // span keeps it.
            if (pressedSpan != null && touchedSpan != pressedSpan) {
                pressedSpan.setPressed(false);
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            // On up or cancel, a pressed span is released; the parent gets the event once, at the
            // end.
            if (pressedSpan != null) {
                pressedSpan.setPressed(false);
            }
            pressedSpan = null;
            Selection.removeSelection(buffer);
        }
        // super runs for every action, so LinkMovementMethod still fires the span's onClick on up.
        return super.onTouchEvent(widget, buffer, event);
    }

    private ClickableLinkSpan findTouchedSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int newX = (int) event.getX();
        int newY = (int) event.getY();
        // Converts view coordinates to layout coordinates, e.g. x 50 with 16 px total left padding
        // and no scroll gives 34.
        newX -= widget.getTotalPaddingLeft();
        newY -= widget.getTotalPaddingTop();
        newX += widget.getScrollX();
        newY += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(newY);
        int off = layout.getOffsetForHorizontal(line, newX);

        // A zero-length query returns the spans covering that offset; when several overlap, the
        // first one returned is used.
        ClickableLinkSpan[] link = buffer.getSpans(off, off, ClickableLinkSpan.class);
        ClickableLinkSpan touchedSpan = null;
        if (link.length > 0) {
            touchedSpan = link[0];
        }
        return touchedSpan;
    }
}
