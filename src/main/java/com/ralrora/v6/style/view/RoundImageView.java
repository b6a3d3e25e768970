package com.ralrora.v6.style.view;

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
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.ralrora.v6.R;

/**
 * An image view that clips its content to a rounded rectangle or a circle, with an optional
 * border and elevation.
 *
 * Setting a background has no effect; the background is a shape filled with the border color.
 *
 * @see #setRoundedCornerRadius(int)
 * @see #setRoundAsCircle(boolean)
 * @see #setRoundingBorderWidth(int)
 * @see #setRoundingBorderColor(int)
 * @see #setRoundingElevation(float)
 * @see #setRoundedCorners(int, boolean, boolean, boolean, boolean)
 */
public class RoundImageView extends AppCompatImageView {

    private Path clipPath = new Path();

    private final Paint borderPaint = new Paint();
    private final RectF bounds = new RectF();
    private final float[] cornerRadii = new float[8];

    // background shape, filled with the border color
    private GradientDrawable backgroundDrawable;

    // corner radius attribute
    private int cornerRadius;
    // is view a circle? ths attr discards RoundedCornerRadius.
    private boolean roundAsCircle;
    // what corners should be rounded?
    private boolean roundTopLeft;
    private boolean roundTopRight;
    private boolean roundBottomLeft;
    private boolean roundBottomRight;

    // border attributes
    private int borderWidth;
    private int borderColor;

    // layout elevation
    private float elevation;

    private boolean laidOut = false;

    public RoundImageView(Context context) {
        super(context);
        initAttributes(context, null, 0, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Created before the edit-mode return so the setters never see a null background. In edit
        // mode, attributes are skipped and no background is set.
        backgroundDrawable = new GradientDrawable();

        if (isInEditMode()) {
            return;
        }

        // parse attributes
        TypedArray ta =
                context.obtainStyledAttributes(attrs, R.styleable.RoundedLayout, defStyleAttr, defStyleRes);
        cornerRadius =
                ta.getDimensionPixelSize(R.styleable.RoundedLayout_rlRoundedCornerRadius, 0);
        roundAsCircle = ta.getBoolean(R.styleable.RoundedLayout_rlRoundAsCircle, false);
        roundTopLeft = ta.getBoolean(R.styleable.RoundedLayout_rlRoundTopLeft, true);
        roundTopRight = ta.getBoolean(R.styleable.RoundedLayout_rlRoundTopRight, true);
        roundBottomLeft = ta.getBoolean(R.styleable.RoundedLayout_rlRoundBottomLeft, true);
        roundBottomRight = ta.getBoolean(R.styleable.RoundedLayout_rlRoundBottomRight, true);

        borderWidth = ta.getDimensionPixelSize(R.styleable.RoundedLayout_rlRoundingBorderWidth, 0);
        borderColor = ta.getColor(R.styleable.RoundedLayout_rlRoundingBorderColor, 0);

        // Elevation stays 0 when the attribute is absent. The pixel size is rounded to an int.
        if (ta.hasValue(R.styleable.RoundedLayout_rlRoundingElevation)) {
            elevation = ta.getDimensionPixelSize(R.styleable.RoundedLayout_rlRoundingElevation, 0);
        }

        ta.recycle();

        setRoundingElevation(this.elevation);

        // The stroke is centred on the clip path, so only its inner half shows. A borderWidth of 4
        // gives an 8 px stroke and 4 px of visible border.
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth * 2); // will be half clipped by the canvas edge


        // using super.setBackgroundDrawable as this class ignores backgrounds set from outside
        backgroundDrawable.setColor(borderColor | 0xFF000000);
        // The color above forces full alpha: 0x80FF0000 becomes 0xFFFF0000, and a border color of
        // 0 gives an opaque black background. These radii last until updatePath applies the
        // layout-based ones.
        backgroundDrawable.setCornerRadii(buildCornerRadii(cornerRadius));
        super.setBackgroundDrawable(backgroundDrawable);
    }


    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        // Keeps the field in step when elevation is set directly, so getRoundingElevation matches.
        this.elevation = elevation;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
        updatePath();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Bounds are refreshed on every layout. The path is built here only on the first layout
        // after attaching; later size changes rebuild it through onSizeChanged.
        bounds.set(0, 0, right - left, bottom - top);
        if (!laidOut) {
            laidOut = true;
            updatePath();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // Forces the path to be rebuilt on the next layout after the view is reattached.
        laidOut = false;
        super.onAttachedToWindow();
    }

    private void updatePath() {
        // Before the first layout the bounds are still empty, so building the path waits.
        if (!laidOut) {
            return;
        }

        float radius = cornerRadius;
        if (roundAsCircle) {
            // Half the larger side: a 120 x 120 view gets radius 60, which makes a full circle.
            radius = Math.max(bounds.width(), bounds.height()) / 2;
        }

        clipPath.reset();
        clipPath.addRoundRect(bounds, buildCornerRadii(radius), Path.Direction.CW);
        clipPath.close();

        // The background uses the same radii, so the border color fills the same shape as the
        // clip.
        backgroundDrawable.setCornerRadii(buildCornerRadii(radius));
    }

    private float[] buildCornerRadii(float radius) {
        // Eight values as x/y pairs, clockwise from top-left, in the order Path.addRoundRect and
        // GradientDrawable.setCornerRadii expect. The same array is refilled and returned on every
        // call.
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
        // Clipping before super.draw trims both the background and the image. The border is then
        // drawn on top along the same path, only when it has a width and a non-zero color.
        canvas.clipPath(clipPath);
        super.draw(canvas);
        if (borderWidth > 0 && borderColor != 0) {
            canvas.drawPath(clipPath, borderPaint);
        }
    }

    /**
     * Sets the elevation for the rounded shape.
     * @param elevation elevation in pixels.
     */
    public void setRoundingElevation(float elevation) {
        this.elevation = elevation;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setElevation(elevation);
        } else {
            ViewCompat.setElevation(this, elevation);
        }
    }

    /**
     * @param borderWidth width in pixels.
     */
    public void setRoundingBorderWidth(int borderWidth) {
        if (borderWidth != this.borderWidth) {
            this.borderWidth = borderWidth;
            borderPaint.setStrokeWidth(this.borderWidth * 2); // will be half clipped by the canvas edge
            postInvalidate();
        }
    }

    /**
     * @param borderColor color int.
     */
    public void setRoundingBorderColor(int borderColor) {
        if (borderColor != this.borderColor) {
            this.borderColor = borderColor;
            borderPaint.setColor(this.borderColor);
            // The background always keeps full alpha, whatever the alpha of the border color.
            backgroundDrawable.setColor(this.borderColor | 0xFF000000);
            postInvalidate();
        }
    }

    /**
     * should the shape be a circle.
     *
     * @param roundAsCircle true if is round, false otherwise.
     */
    public void setRoundAsCircle(boolean roundAsCircle) {
        if (roundAsCircle != this.roundAsCircle) {
            this.roundAsCircle = roundAsCircle;
            updatePath();
            postInvalidate();
        }
    }

    /**
     * @param cornerRadius corner radius, for square edges set to 0.
     */
    public void setRoundedCornerRadius(int cornerRadius) {
        setRoundedCorners(cornerRadius, true, true, true, true);
    }

    /**
     * @param cornerRadius corner radius, for square edges set to 0.
     * @param roundTopLeft rounds the top left corner if set to true.
     * @param roundTopRight rounds the top right corner if set to true.
     * @param roundBottomRight rounds the bottom right corner if set to true.
     * @param roundBottomLeft rounds the bottom left corner if set to true.
     */
    public void setRoundedCorners(int cornerRadius,
                                  boolean roundTopLeft, boolean roundTopRight, boolean roundBottomRight, boolean roundBottomLeft) {
        // Nothing is rebuilt or redrawn unless the radius or a corner flag changed.
        if (this.cornerRadius != cornerRadius || this.roundTopLeft != roundTopLeft ||
                this.roundTopRight != roundTopRight || this.roundBottomLeft != roundBottomLeft ||
                this.roundBottomRight != roundBottomRight) {
            this.cornerRadius = cornerRadius;
            this.roundTopLeft = roundTopLeft;
            this.roundTopRight = roundTopRight;
            this.roundBottomLeft = roundBottomLeft;
            this.roundBottomRight = roundBottomRight;
            updatePath();
            postInvalidate();
        }
    }

    /**
     * @return The current corner radius.
     */
    public int getRoundedCornerRadius() {
        return cornerRadius;
    }

    /**
     * @return The current border width.
     */
    public int getRoundingBorderWidth() {
        return borderWidth;
    }

    /**
     * @return The current border color.
     */
    public int getRoundingBorderColor() {
        return borderColor;
    }

    /**
     * @return The current elevation.
     */
    public float getRoundingElevation() {
        return elevation;
    }

    /**
     * Ignored so callers cannot replace the border-colored shape. This class sets the background
     * itself through super.setBackgroundDrawable.
     */
    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Do nothing; the background is managed by this view
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setBackground(Drawable background) {
        // Do nothing; the background is managed by this view
    }
}
