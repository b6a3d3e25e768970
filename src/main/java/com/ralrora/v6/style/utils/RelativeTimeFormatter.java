/*
 * Turns Unix timestamps in seconds into Chinese display labels: a relative form for recent times,
 * "today" with the clock time, or a dated form. It also gives a day label and a coarse hour-or-day
 * duration. The formatting methods swap the pattern of the shared static dateFormat to suit each
 * branch, which is why formatRelativeTime rebuilds the full pattern before comparing.
 */
package com.ralrora.v6.style.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 发布时间格式化
 */
public class RelativeTimeFormatter {

    private static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public static String formatRelativeTime(long timestamp) {
        timestamp = timestamp * 1000; //ms

        long interval;

        Calendar calendar = Calendar.getInstance();

        // 其他分支会替换dateFormat，比较前恢复完整格式
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // Both strings are cut to the minute in local time, so they are equal only when the two
        // instants fall in the same minute.
        String nowString = dateFormat.format(calendar.getTime());
        String time = dateFormat.format(timestamp);

        interval = calendar.getTimeInMillis() - timestamp;  // ms

        // Under one second, which includes any future timestamp because its interval is negative,
        // returns 刚刚; under a minute gives whole seconds, e.g. 42500 ms gives 42秒前.
        if (interval < 1000) {
            // 1s内
            return "刚刚";
        } else if (interval < 1000 * 60) {
            //  60s内
            return String.format(Locale.getDefault(), "%d秒前", interval / 1000);
        }

        if (nowString.equals(time)) {
            // 同一分钟
            if ((int) (interval / (1000 * 60 * 60)) == 0) {
                //  1个小时内
                return Math.max(interval / (1000 * 60), 1) + "分钟前";
            } else {
                // 今天
                dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                return "今天 " + dateFormat.format(timestamp);
            }
        } else {
            // 相差的天数
            interval = (int) (localDay(calendar, calendar.getTimeInMillis()) - localDay(calendar, timestamp));

            // Same local day: under an hour gives whole minutes, e.g. 150000 ms gives 2分钟前, never
            // below 1; otherwise 今天 with HH:mm.
            if (interval == 0) {
                // 今天
                if ((int) ((calendar.getTimeInMillis() - timestamp) / (1000 * 60 * 60)) == 0) {
                    // 1个小时内
                    return Math.max((calendar.getTimeInMillis() - timestamp) / (1000 * 60), 1) + "分钟前";
                } else {
                    // 今天
                    dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    return "今天 " + dateFormat.format(timestamp);
                }
            } else {
                // More than 360 local days back shows the year; 1 to 360 days omits it.
                if (interval > 360) {
                    dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                    return dateFormat.format(timestamp);
                } else {
                    dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                    return dateFormat.format(timestamp);
                }
            }
        }
    }

    /**
     * 时间描述
     * @param interval 秒数
     * @return 小时数或天数
     */
    public static String formatDuration(long interval) {
        // interval is in seconds and both results truncate, e.g. 7199 gives 1小时 and 90000 gives
        // 1天.
        if (interval < 24 * 60 * 60) {
            // 小于一天
            return String.format(Locale.getDefault(), "%d小时", interval / (60 * 60));
        } else {
            return String.format(Locale.getDefault(), "%d天", interval / (60 * 60 * 24));
        }
    }

    /** Days since the epoch in the calendar's time zone, so a day starts at local midnight. */
    private static long localDay(Calendar calendar, long millis) {
        // With a +8 h offset, 57,600,000 ms (16 h UTC) plus 28,800,000 gives 86,400,000, which is
        // day 1 and starts at local midnight.
        return (millis + calendar.getTimeZone().getOffset(millis)) / (1000 * 60 * 60 * 24);
    }

    public static String formatDayLabel(long timestamp) {
        timestamp = timestamp * 1000; //ms

        long interval;
        Calendar calendar = Calendar.getInstance();
        // Local day numbers as above; a future day gives a negative value and falls through to the
        // full date.
        interval = (int) (localDay(calendar, calendar.getTimeInMillis()) - localDay(calendar, timestamp));

        // Day difference 0, 1 or 2 gives a word, 3 to 7 gives month and day, and anything else
        // gives the full date; the last two branches also replace the shared dateFormat.
        if (interval == 0) {
            return "今天";
        } else if (interval == 1) {
            return "昨天";
        } else if (interval == 2) {
            return "前天";
        } else if (interval > 2 && interval <= 7) {
            dateFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
            return dateFormat.format(timestamp);
        } else {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            return dateFormat.format(timestamp);
        }
    }
}
