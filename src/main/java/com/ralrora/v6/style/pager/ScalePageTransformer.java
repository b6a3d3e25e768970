package com.ralrora.v6.style.pager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shows the current page at full size and scales the pages beside it down to 85% as they move
 * away from the centre.
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
