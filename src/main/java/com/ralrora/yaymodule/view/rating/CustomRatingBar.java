/*
 * Measures itself from max and a star size scaled by screen density. It draws each star twice:
 * once in the empty colour, then filled and clipped to the part the rating covers. rating, max and
 * editable are the shared state. setScore sets all three and turns editing off, and nothing in
 * this class turns it on again. While editing is on, each down, move or up event turns the touch x
 * into a whole number of stars.
 */
package com.ralrora.yaymodule.view.rating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of stars. {@link #setScore} shows a given score read-only (partly filled stars included);
 * a bar that was never given a score takes the user's rating by touch, 0 meaning "not rated".
 */
public class CustomRatingBar extends View {
    private static final int FULL_COLOR = Color.parseColor("#f0a520");
    private static final int EMPTY_COLOR = Color.parseColor("#dddddd");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int starSize;
    private final int starSpacing;
    private int max = 5;
    private float rating;
    private boolean editable = true;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 20 dp and 4 dp to pixels, truncated: at density 2 they become 40 and 8 px.
        starSize = (int) (20 * density);
        starSpacing = (int) (4 * density);
    }

    public void setScore(int max, float score) {
        this.max = max;
        // Clamps the score to the range from 0 to max: setScore(5, 7.2f) stores 5 and a negative
        // score stores 0. requestLayout is needed because max changes the measured width.
        this.rating = Math.max(0, Math.min(score, max));
        editable = false;
        requestLayout();
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With max 5, 40 px stars and 8 px spacing, the width is 5·40 + 4·8 = 232 px plus padding.
        // Math.max keeps max 0 from giving negative spacing.
        int width = getPaddingLeft() + getPaddingRight() + max * starSize + Math.max(0, max - 1) * starSpacing;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A read-only or disabled bar gets the default View handling and never changes its rating.
        if (!editable || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // Each star owns its width plus the gap after it, 48 px in the example: x = 10 or 48
            // gives 1 star, x = 49 gives 2, and x at or left of the padding gives 0, which clears
            // the rating.
            int stars = (int) Math.ceil(x / (starSize + starSpacing));
            rating = Math.max(0, Math.min(stars, max));
            invalidate();
            if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
                // Keeps a scrolling parent from taking over a drag along the stars.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        // Claiming the whole gesture is what delivers the later move and up events to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        for (int i = 0; i < max; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpacing);
            buildStar(left, top);
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(star, paint);
            // Fraction of star i to fill: a rating of 3.4 fills star 3 to 0.4 of its width and
            // leaves star 4 empty.
            float filled = Math.max(0, Math.min(1, rating - i));
            if (filled > 0) {
                canvas.save();
                // The clip reveals only the left part of the filled copy; save and restore keep it
                // from limiting the next star.
                canvas.clipRect(left, top, left + starSize * filled, top + starSize);
                paint.setColor(FULL_COLOR);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    /**
     * A five-pointed star inside the square at (left, top).
     */
    private void buildStar(float left, float top) {
        // The single Path is reused for every star, so it must be cleared first.
        star.reset();
        float radius = starSize / 2f;
        float cx = left + radius;
        float cy = top + radius;
        for (int k = 0; k < 10; k++) {
            // Ten points 36° apart, starting at −90° so the first outer point is at the top.
            // Points alternate between the full radius and 0.4 of it, which gives five tips.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? radius : radius * 0.4f;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
