/*
 * The class has no intrinsic size, so it fills whatever bounds its host sets. The shape, text size
 * and text position are worked out again from those bounds on every draw. setRank returns this for
 * chaining and asks for a redraw.
 */
package com.ralrora.v6.style.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A background showing a rank number in white on a rounded badge of the given colour.
 */
public class RankBadge extends Drawable {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badge = new RectF();
    /**
     * Starts empty, and setRank maps null to "", so draw always has a string to pass to drawText.
     */
    private String rank = "";

    public static RankBadge create() {
        return new RankBadge();
    }

    private RankBadge() {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public RankBadge setRank(String rank, int color) {
        this.rank = rank == null ? "" : rank;
        fillPaint.setColor(color);
        invalidateSelf();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        badge.set(bounds);
        // The corner radius is half the shorter side, so wide bounds give a pill and square bounds
        // a circle: 60×24 gives a radius of 12.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawRoundRect(badge, radius, radius, fillPaint);
        // The text takes 60% of the shorter side: 60×24 gives 14.4 px.
        textPaint.setTextSize(Math.min(bounds.height() * 0.6f, bounds.width() * 0.6f));
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their mean centres the glyphs.
        // With an ascent of -11 and a descent of 3, the baseline sits 4 px below the centre.
        float baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(rank, bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter reaches only the badge fill, so the text stays white.
        fillPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the rounded corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
