/*
 * ConstraintLayout that clips its drawing, children included, to a rounded-rectangle path and can
 * stroke a border along that path. Its only background is an opaque GradientDrawable with the same
 * corner radii. Attributes are read once at construction. The path is rebuilt from the bounds and
 * corner settings after the first layout following attachment, on size changes, and when a corner
 * setter changes a value. Outside background setters are ignored, so the drawable cannot be
 * replaced.
 */
package com.ralrora.v6.style;

import com.ralrora.v6.R;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;

/**
 * 可设置圆角、边框和阴影的 ConstraintLayout
 */
public class RoundConstranintLayout extends ConstraintLayout {
  /**
   * Pixel radius from the attributes; updatePath replaces it with a size-based radius while
   * roundAsCircle is set.
   */
  private int cornerRadius;
  private boolean roundAsCircle;
  private boolean roundTopLeft;
  private boolean roundTopRight;
  private boolean roundBottomLeft;
  private boolean roundBottomRight;
  private int borderWidth;
  private int borderColor;
  private float elevation;
  private Path clipPath = new Path();
  private final Paint borderPaint = new Paint();
  private final RectF bounds = new RectF();
  /**
   * Scratch array refilled by buildCornerRadii on every call, so its contents always reflect the
   * latest call.
   */
  private final float[] cornerRadii = new float[8];
  /**
   * False until the first layout after attachment; updatePath does nothing while it is false.
   */
  private boolean layoutReady = false;
  private GradientDrawable backgroundDrawable = new GradientDrawable();

  public RoundConstranintLayout(Context context) {
    super(context);
    initAttributes(context, null, 0, 0);
  }

  public RoundConstranintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(context, attrs, 0, 0);
  }

  public RoundConstranintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttributes(context, attrs, defStyleAttr, 0);
  }

  private void initAttributes(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    // In the layout editor no attribute is read and no background is set, so the fields keep their
    // declared defaults.
    if (isInEditMode()) {
      return;
    }

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedLayout, defStyle, defStyleRes);
    cornerRadius = a.getDimensionPixelSize(R.styleable.RoundedLayout_rlRoundedCornerRadius, 0);
    roundAsCircle = a.getBoolean(R.styleable.RoundedLayout_rlRoundAsCircle, false);
    roundTopLeft = a.getBoolean(R.styleable.RoundedLayout_rlRoundTopLeft, true);
    roundTopRight = a.getBoolean(R.styleable.RoundedLayout_rlRoundTopRight, true);
    roundBottomLeft = a.getBoolean(R.styleable.RoundedLayout_rlRoundBottomLeft, true);
    roundBottomRight = a.getBoolean(R.styleable.RoundedLayout_rlRoundBottomRight, true);
    borderWidth = a.getDimensionPixelSize(R.styleable.RoundedLayout_rlRoundingBorderWidth, 0);
    borderColor = a.getColor(R.styleable.RoundedLayout_rlRoundingBorderColor, 0);

    if (a.hasValue(R.styleable.RoundedLayout_rlRoundingElevation)) {
      elevation = a.getDimensionPixelSize(R.styleable.RoundedLayout_rlRoundingElevation, 0);
    }

    a.recycle();

    setRoundingElevation(elevation);

    borderPaint.setAntiAlias(true);
    borderPaint.setColor(borderColor);
    borderPaint.setStyle(Paint.Style.STROKE);
    // The stroke straddles the path, and draw clips away its outer half, so doubling leaves
    // borderWidth visible; for example, width 3 gives a 6px stroke with 3px inside.
    borderPaint.setStrokeWidth(borderWidth * 2);

    // Forces full alpha while keeping the border colour's RGB; for example, 0x80FF0000 becomes
    // 0xFFFF0000, and 0 becomes opaque black.
    backgroundDrawable.setColor(0xFF000000 | borderColor);
    backgroundDrawable.setCornerRadii(buildCornerRadii(cornerRadius));
    // Calls the superclass directly because this class's own setBackgroundDrawable discards its
    // argument.
    super.setBackgroundDrawable(backgroundDrawable);
  }

  @TargetApi(21)
  @Override
  public void setElevation(float elevation) {
    super.setElevation(elevation);
    this.elevation = elevation;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // onSizeChanged runs during layout before onLayout, so on the first layout updatePath returns
    // early here and onLayout builds the path.
    bounds.set(0, 0, w, h);
    updatePath();
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    bounds.set(0, 0, right - left, bottom - top);
    // Only the first layout after attachment builds the path here; later size changes arrive
    // through onSizeChanged.
    if (!layoutReady) {
      layoutReady = true;
      updatePath();
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    layoutReady = false;
  }

  private void updatePath() {
    if (!layoutReady) {
      return;
    }

    float radius = cornerRadius;
    if (roundAsCircle) {
      // A circle uses half the larger side; for example, 200x100 gives a radius of 100.
      radius = Math.max(bounds.width(), bounds.height()) / 2;
    }

    clipPath.reset();
    clipPath.addRoundRect(bounds, buildCornerRadii(radius), Path.Direction.CW);
    clipPath.close();
    // The background gets the same radii so it matches the clip.
    backgroundDrawable.setCornerRadii(buildCornerRadii(radius));
  }

  private float[] buildCornerRadii(float radius) {
    // Pairs are the x and y radii for top-left, top-right, bottom-right and bottom-left, the order
    // Path.addRoundRect and GradientDrawable expect.
    cornerRadii[0] = roundTopLeft ? radius : 0;
    cornerRadii[1] = roundTopLeft ? radius : 0;
    cornerRadii[2] = roundTopRight ? radius : 0;
    cornerRadii[3] = roundTopRight ? radius : 0;
    cornerRadii[4] = roundBottomRight ? radius : 0;
    cornerRadii[5] = roundBottomRight ? radius : 0;
    cornerRadii[6] = roundBottomLeft ? radius : 0;
    cornerRadii[7] = roundBottomLeft ? radius : 0;

    return cornerRadii;
  }

  @Override
  public void draw(Canvas canvas) {
    // The clip stays active while the border is drawn, which is what trims the outer half of the
    // stroke.
    canvas.clipPath(clipPath);
    super.draw(canvas);
    if (borderWidth > 0 && borderColor != 0) {
      canvas.drawPath(clipPath, borderPaint);
    }
  }

  public void setRoundingElevation(float elevation) {
    this.elevation = elevation;
    // On API 21 and above this goes through the setElevation override, which also keeps the field
    // current.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      setElevation(elevation);
    } else {
      ViewCompat.setElevation(this, elevation);
    }
  }

  public void setRoundingBorderWidth(int borderWidth) {
    // The path does not depend on border width, so only the stroke and a redraw change.
    if (borderWidth != this.borderWidth) {
      this.borderWidth = borderWidth;
      borderPaint.setStrokeWidth(this.borderWidth * 2);
      postInvalidate();
    }
  }

  public void setRoundingBorderColor(int borderColor) {
    if (borderColor != this.borderColor) {
      this.borderColor = borderColor;
      borderPaint.setColor(this.borderColor);
      backgroundDrawable.setColor(0xFF000000 | borderColor);
      postInvalidate();
    }
  }

  public void setRoundAsCircle(boolean roundAsCircle) {
    if (roundAsCircle != this.roundAsCircle) {
      this.roundAsCircle = roundAsCircle;
      updatePath();
      postInvalidate();
    }
  }

  public void setRoundedCornerRadius(int roundedCornerRadius) {
    setCorners(roundedCornerRadius, true, true, true, true);
  }

  /**
   * Parameter order is top-left, top-right, bottom-right, bottom-left; any change rebuilds both
   * the clip path and the background radii.
   */
  public void setCorners(int roundedCornerRadius, boolean roundTopLeft, boolean roundTopRight,
                          boolean roundBottomRight, boolean roundBottomLeft) {
    if (this.cornerRadius != roundedCornerRadius || this.roundTopLeft != roundTopLeft ||
        this.roundTopRight != roundTopRight || this.roundBottomLeft != roundBottomLeft ||
        this.roundBottomRight != roundBottomRight) {
      this.cornerRadius = roundedCornerRadius;
      this.roundTopLeft = roundTopLeft;
      this.roundTopRight = roundTopRight;
      this.roundBottomLeft = roundBottomLeft;
      this.roundBottomRight = roundBottomRight;
      updatePath();
      postInvalidate();
    }
  }

  public int getRoundedCornerRadius() {
    return cornerRadius;
  }

  public int getRoundingBorderWidth() {
    return borderWidth;
  }

  public int getRoundingBorderColor() {
    return borderColor;
  }

  public float getRoundingElevation() {
    return elevation;
  }

  /**
   * The View constructor applies android:background through these setters, so an XML background is
   * dropped along with any later one.
   */
  @Override
  public void setBackground(Drawable background) {
    // Do nothing.
  }

  @Override
  public void setBackgroundDrawable(Drawable background) {
    // Do nothing.
  }
}
