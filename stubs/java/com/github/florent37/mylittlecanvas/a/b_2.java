// Stand-in for a rectangle shape of MyLittleCanvas (com.github.florent37.mylittlecanvas), an outside
// drawing library no registry serves. Written from its callers, which draw an underline with it.
package com.github.florent37.mylittlecanvas.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A filled bar along the bottom edge of a view of size g x i (or, once a(true), along its top
 * edge, f below it), h thick, inset d from the left and e from the right, corners rounded by
 * a(float), painted in a(int), anti-aliased once b(true). b(Canvas) draws it.
 */
public class b_2 {
    private final Paint paint = new Paint();
    private final RectF rect = new RectF();
    private boolean alongTop;
    private float cornerRadius;
    private float left;
    private float end;
    private float marginTop;
    private float viewWidth;
    private float thickness;
    private float viewHeight;

    public b_2() {
        paint.setStyle(Paint.Style.FILL);
    }

    /** Whether the bar runs along the top edge (true) or the bottom edge (false). */
    public b_2 a(boolean alongTop) {
        this.alongTop = alongTop;
        return this;
    }

    public b_2 b(boolean antiAlias) {
        paint.setAntiAlias(antiAlias);
        return this;
    }

    public b_2 a(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public b_2 d(float left) {
        this.left = left;
        return this;
    }

    public b_2 e(float end) {
        this.end = end;
        return this;
    }

    /** The distance from the top edge when the bar runs along it. */
    public b_2 f(float marginTop) {
        this.marginTop = marginTop;
        return this;
    }

    public b_2 g(float viewWidth) {
        this.viewWidth = viewWidth;
        return this;
    }

    public b_2 h(float thickness) {
        this.thickness = thickness;
        return this;
    }

    public b_2 i(float viewHeight) {
        this.viewHeight = viewHeight;
        return this;
    }

    public b_2 a(int color) {
        paint.setColor(color);
        return this;
    }

    public void b(Canvas canvas) {
        float top = alongTop ? marginTop : viewHeight - thickness;
        rect.set(left, top, viewWidth - end, top + thickness);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }
}
