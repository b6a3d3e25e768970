package com.ralrora.core.ui.widgets.textview.stv.span;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * 设置圆形的Span
 *
 */
public class CircleSpan extends ReplacementSpan {

  /**
   * The circle is drawn at the baseline point (x, y).
   */
  private int radius = 8;
  private int backgroundColor = Color.TRANSPARENT;
  private int textColor = Color.TRANSPARENT;

  public CircleSpan(int backgroundColor, int textColor, int roundHeight) {
    this.backgroundColor = backgroundColor;
    this.radius = roundHeight;
    this.textColor = textColor;
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    paint.setColor(this.backgroundColor);
    // getSize reserves only the text width, so a radius larger than the text can draw past the
    // reserved space.
    canvas.drawCircle(x, y, radius, paint);
    paint.setColor(textColor);
    canvas.drawText(text, start, end, x, y, paint);
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
    // fm is left untouched, so the line height does not grow to fit the circle.
    return Math.round(paint.measureText(text, start, end));
  }
}
