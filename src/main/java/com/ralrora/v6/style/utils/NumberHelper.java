package com.ralrora.v6.style.utils;

import android.support.v4.math.MathUtils;

/**
 * NumberHelper
 */
public class NumberHelper {
    /**
     * Bounds come first and the value last, which is the reverse of MathUtils.clamp.
     */
    public static float clamp(float min, float max, float v) {
        return MathUtils.clamp(v, min, max);
    }

    /**
     * 计算 suffix × (value - value / factor)，factor <= 0 时为 value × suffix
     * @param value 数字
     * @param factor 除数
     * @param suffix 乘数
     * @return 乘积字符串
     */
    public static String formatScaled(int value, int factor, String suffix) {
        if (factor <= 0) {
            return DecimalCalculator.multiply2(String.valueOf(value), suffix);
        }

        // value / factor is integer division, e.g. value 10, factor 3, suffix "0.5": 0.5 × (10 −
        // 3) = "3.5".
        return DecimalCalculator.multiply2(suffix, DecimalCalculator.subtract2(value, (value / factor)));
    }
}
