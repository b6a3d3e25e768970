/*
 * Clips the frame and all its children to a rounded rectangle or a circle, and can stroke a border
 * along the same outline. The constructor reads the attributes once and sets up the paint and the
 * transparent background. Each onSizeChanged rebuilds the clip path and the background radii for
 * the new size. draw() then applies that path around the normal drawing of the background and
 * children, and strokes the border on top.
 */
package com.ralrora.core.ui.widgets.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ralrora.v6.R;

/**
 * A FrameLayout clipped to rounded corners (styleable RoundedLayout), with an optional border and
 * elevation; the same rounding as com.ralrora.v6.style.RoundConstranintLayout, but with no fill of
 * its own (so the elevation casts no shadow).
 */
public class RoundedLayout extends FrameLayout {
    /**
     * Radius in pixels used for each enabled corner unless roundAsCircle replaces it in
     * onSizeChanged.
     */
    private int cornerRadius;
    /**
     * When true, the radius comes from the view's size instead of cornerRadius.
     */
    private boolean roundAsCircle;
    private boolean roundTopLeft = true;
    private boolean roundTopRight = true;
    private boolean roundBottomLeft = true;
    private boolean roundBottomRight = true;
    /**
     * Border width in pixels; 0 turns the border off.
     */
    private int borderWidth;
    private int borderColor;
    /**
     * Rebuilt on each size change; stays empty until the first one, and draw() skips clipping
     * while it is empty.
     */
    private final Path clipPath = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final GradientDrawable backgroundDrawable = new GradientDrawable();

    public RoundedLayout(Context context) {
        this(context, null);
    }

    public RoundedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor this returns before reading attributes, so no border, elevation or
        // rounded background is set up there.
        if (isInEditMode()) {
            return;
        }
        // Attributes left out of the XML keep the defaults given below: no radius, all four
        // corners enabled, and no border or elevation.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedLayout, defStyleAttr, 0);
        cornerRadius = a.getDimensionPixelSize(R.styleable.RoundedLayout_rlRoundedCornerRadius, 0);
        roundAsCircle = a.getBoolean(R.styleable.RoundedLayout_rlRoundAsCircle, false);
        roundTopLeft = a.getBoolean(R.styleable.RoundedLayout_rlRoundTopLeft, true);
        roundTopRight = a.getBoolean(R.styleable.RoundedLayout_rlRoundTopRight, true);
        roundBottomLeft = a.getBoolean(R.styleable.RoundedLayout_rlRoundBottomLeft, true);
        roundBottomRight = a.getBoolean(R.styleable.RoundedLayout_rlRoundBottomRight, true);
        borderWidth = a.getDimensionPixelSize(R.styleable.RoundedLayout_rlRoundingBorderWidth, 0);
        borderColor = a.getColor(R.styleable.RoundedLayout_rlRoundingBorderColor, 0);
        // The elevation attribute is read as a whole pixel size, then used as a float.
        float elevation = a.getDimensionPixelSize(R.styleable.RoundedLayout_rlRoundingElevation, 0);
        a.recycle();
        ViewCompat.setElevation(this, elevation);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Centred on the clip path, whose outer half is clipped away.
        borderPaint.setStrokeWidth(borderWidth * 2);
        // Only rounds the background's outline; the layout and its children show through.
        backgroundDrawable.setColor(Color.TRANSPARENT);
        // Uses cornerRadius even when roundAsCircle is set; onSizeChanged replaces the radii once
        // the size is known.
        backgroundDrawable.setCornerRadii(cornerRadii(cornerRadius));
        setBackground(backgroundDrawable);
        // Lets the view system call this layout's draw() instead of going straight to
        // dispatchDraw, so the clip and the border are applied.
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
        // For a circle the radius is half the larger side; a 120x120 view gets a radius of 60,
        // which gives a full circle.
        float radius = roundAsCircle ? Math.max(w, h) / 2f : cornerRadius;
        // Without the reset, each resize would add another rectangle to the path.
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadii(radius), Path.Direction.CW);
        // Keeps the background outline in step with the clip, including circle mode.
        backgroundDrawable.setCornerRadii(cornerRadii(radius));
    }

    /** x/y pairs clockwise from top-left. */
    private float[] cornerRadii(float radius) {
        // A corner that is turned off gets 0; with only the top corners on and radius 16 this
        // returns {16,16,16,16,0,0,0,0}.
        float tl = roundTopLeft ? radius : 0;
        float tr = roundTopRight ? radius : 0;
        float br = roundBottomRight ? radius : 0;
        float bl = roundBottomLeft ? radius : 0;
        return new float[]{tl, tl, tr, tr, br, br, bl, bl};
    }

    @Override
    public void draw(Canvas canvas) {
        // The save and the restore below keep the clip from reaching anything the parent draws
        // after this view.
        int save = canvas.save();
        if (!clipPath.isEmpty()) {
            canvas.clipPath(clipPath);
        }
        super.draw(canvas);
        // Color 0 is fully transparent, so a border with that color is skipped just like a width
        // of 0.
        if (borderWidth > 0 && borderColor != 0) {
            // The border is drawn after the children so it lies on top of them, and the clip still
            // applies to it.
            canvas.drawPath(clipPath, borderPaint);
        }
        canvas.restoreToCount(save);
    }
}
