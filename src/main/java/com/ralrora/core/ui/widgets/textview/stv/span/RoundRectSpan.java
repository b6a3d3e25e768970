package com.ralrora.core.ui.widgets.textview.stv.span;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 设置圆角的span
 *
 */
public class RoundRectSpan extends ReplacementSpan {

  private int radius = 8;
  private int backgroundColor = Color.TRANSPARENT;
  private int textColor = Color.TRANSPARENT;

  /**
   * The roundHeight argument is used as the corner radius on both axes.
   */
  public RoundRectSpan(int backgroundColor, int textColor, int roundHeight) {
    this.backgroundColor = backgroundColor;
    this.radius = roundHeight;
    this.textColor = textColor;
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    // The rectangle fills the whole line from top to bottom and is as wide as the text. Its width
    // is not rounded, so it can differ from getSize by up to half a pixel.
    RectF rect = new RectF(x, top, x + measureText(paint, text, start, end), bottom);// 设置个新的长方形，可以测量文本宽度
    paint.setColor(this.backgroundColor);
    canvas.drawRoundRect(rect, radius, radius, paint);// 第二个参数是x半径，第三个参数是y半径
    paint.setColor(textColor);
    canvas.drawText(text, start, end, x, y, paint);
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
    // Font metrics are not adjusted, so the background never changes the line height.
    return Math.round(paint.measureText(text, start, end));
  }

  private float measureText(Paint paint, CharSequence text, int start, int end) {
    return paint.measureText(text, start, end);
  }
}
