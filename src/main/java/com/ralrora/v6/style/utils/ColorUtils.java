/*
 * Helpers for packed ARGB color ints; withAlpha keeps a color's RGB bits and replaces its alpha
 * byte.
 */
package com.ralrora.v6.style.utils;

import android.support.annotation.CheckResult;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Color工具类
 */
public class ColorUtils {

    /**
     * 色彩深浅
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Lightness {
    }

    /**
     * 透明度
     * @param color 颜色
     * @param value 透明度
     * @return 带透明度的颜色
     */
    @CheckResult
    @ColorInt
    public static int withAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int value) {
        // The mask drops the old alpha and the shifted value fills bits 24 to 31, e.g. 0xff336699
        // with 128 gives 0x80336699.
        return (color & 0x00ffffff) | (value << 24);
    }
}
