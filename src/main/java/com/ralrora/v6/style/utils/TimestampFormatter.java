/*
 * Formats a Unix timestamp in seconds with a SimpleDateFormat pattern chosen by the caller, and
 * maps English three-letter weekday abbreviations to Chinese names.
 */
package com.ralrora.v6.style.utils;

import java.text.SimpleDateFormat;
import java.util.HashMap;

/**
 * 时间戳格式化
 */
public class TimestampFormatter {
    public static HashMap<String, String> weekdays = new HashMap<String, String>() {{
        put("Mon", "星期一");
        put("Tue", "星期二");
        put("Wed", "星期三");
        put("Thu", "星期四");
        put("Fri", "星期五");
        put("Sat", "星期六");
        put("Sun", "星期日");
    }};

    /**
     * Reused across calls; each call applies its own pattern first, so no pattern carries over
     * from an earlier call.
     */
    private static SimpleDateFormat formatter = new SimpleDateFormat();

    /**
     * 时间戳格式化
     * @param format 目标格式
     * @param timestamp 时间戳
     * @return 转换后的时间
     */
    public static String formatTimestamp(String format, long timestamp) {
        formatter.applyPattern(format);
        // Seconds to milliseconds, e.g. 1 becomes 1000.
        return formatter.format(timestamp * 1000);
    }
}
