/*
 * Formats a positive duration as zero-padded whole minutes and leftover seconds, with fractions
 * truncated. For example, 125.7 gives "02:05" and 3725 gives "62:05". Zero or a negative value
 * gives "".
 */
package com.ralrora.v6.api.utils;

public class TimeFormatter {


    public static String formatDuration(Double duration) {
        if (duration > 0.0) {
            int minute = (int) (duration / 60.0);
            int second = (int) (duration % 60.0);
            return String.format("%02d", minute)
                    + ":" + String.format("%02d", second);
        } else {
            return "";
        }
    }
}
