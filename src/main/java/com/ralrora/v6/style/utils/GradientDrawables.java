/*
 * Builds a rectangular PaintDrawable filled with a linear gradient of one color whose alpha rises
 * along a cubic curve from zero to the color's own alpha. The gravity chooses which edge is fully
 * opaque. The shader factory rebuilds the gradient for each size, so its end points follow the
 * drawable's bounds.
 */
package com.ralrora.v6.style.utils;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.support.annotation.ColorInt;
import android.view.Gravity;

/**
 * GradientDrawables
 */
public class GradientDrawables {
    /**
     * 渐变Drawable
     * @param color 颜色
     * @param density 渐变色阶数
     * @param gravity 方向
     * @return Drawable
     */
    public static Drawable createGradientDrawable(@ColorInt int color, int density, int gravity) {
        // At least two stops, so count - 1 in the loop below is never zero.
        int count = Math.max(density, 2);
        PaintDrawable drawable = new PaintDrawable();
        drawable.setShape(new RectShape());

        final int[] colors = new int[count];
        final int baseAlpha = Color.alpha(color);
        for (int i = 0; i < count; i++) {
            // Stop i gets alpha baseAlpha × (i/(count-1))³; with count 4 and alpha 255 the stops
            // are 0, 9, 75 and 255.
            colors[i] = ColorUtils.withAlpha(color,
                    (int) (baseAlpha * NumberHelper.clamp(0, 1, (float) Math.pow((i * 1F) / (count - 1), 3))));
        }

        float gradientStartX = 0F, gradientEndX = 0F;
        float gradientStartY = 0F, gradientEndY = 0F;

        // Colors run from start (transparent) to end (opaque), so LEFT puts the start at the right
        // edge and makes the left side densest; RIGHT, TOP and BOTTOM follow the same rule, and
        // any other gravity leaves that axis at 0.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                gradientStartX = 1;
                break;
            case Gravity.RIGHT:
                gradientEndX = 1;
                break;
        }

        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                gradientStartY = 1;
                break;
            case Gravity.BOTTOM:
                gradientEndY = 1;
                break;
        }

        // Final copies so the anonymous ShaderFactory can capture them.
        final float startXFactor = gradientStartX;
        final float startYFactor = gradientStartY;
        final float endXFactor = gradientEndX;
        final float endYFactor = gradientEndY;

        drawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                // Factors of 0 or 1 scale to the current size, e.g. BOTTOM on a 100 px tall
                // drawable runs the gradient from y 0 to y 100.
                return new LinearGradient(
                        startXFactor * width, startYFactor * height,
                        endXFactor * width, endYFactor * height,
                        colors, null, Shader.TileMode.CLAMP);
            }
        });
        return drawable;
    }
}
