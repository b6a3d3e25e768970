/*
 * Replacement span that draws its text inside a stroked rounded rectangle and enlarges the line
 * height where the span begins and ends. getSize reserves the measured text width. draw outlines
 * that width and paints the text with textColor. chooseHeight adds room above and below the span.
 */
package com.ralrora.v6.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Spanned;
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;

/**
 *
 * 圆角边框Span
 */
public class RoundedTagSpan extends ReplacementSpan implements LineHeightSpan {
    /**
     * One static value serves as both the x and y corner radius for every instance.
     */
    private static int CORNER_RADIUS = 30; // 圆角尺寸

    private Paint strokePaint;
    private final int textColor;
    private final int strokeColor;
    private final int fillColor;

    public RoundedTagSpan(int fillColor, int textColor, int strokeColor) {
        this.textColor = textColor;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2.5f);
        strokePaint.setColor(strokeColor);
        strokePaint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The same measurement getSize reserves, unrounded, so the outline matches the space the
        // span occupies.
        float textWidth = measureText(paint, text, start, end);
        // The box is inset by half the 2.5 stroke width because strokes are centred on the path;
        // for x=10 and width 50 the box runs from 11.25 to 58.75, so the whole stroke stays inside
        // the span.
        RectF rect = new RectF(x + strokePaint.getStrokeWidth() / 2, top + strokePaint.getStrokeWidth() / 2,
                x + textWidth - strokePaint.getStrokeWidth() / 2, bottom - strokePaint.getStrokeWidth() / 2);

        canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, strokePaint);

        // This changes the colour of the paint passed in before the text is drawn with it.
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched here; vertical space is adjusted in chooseHeight instead.
        return Math.round(paint.measureText(text, start, end));
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        // ascent is negative, so offset is too: for ascent -50, offset is -18, the first line's
        // ascent becomes -68 and the last line's bottom grows by 18. The cast below requires text
        // to be Spanned.
        int offset = Math.round(fm.ascent * 0.36f);
        if (((Spanned) text).getSpanStart(this) == start)
            fm.ascent += offset;
        if (((Spanned) text).getSpanEnd(this) == end)
            fm.bottom -= offset;
    }
}
