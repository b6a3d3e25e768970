package com.ralrora.v6.style.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;

/** The day labels of the message lists, on a phone set to China time (UTC+8). */
public class RelativeTimeFormatterTest {
    private TimeZone phoneZone;

    @Before
    public void setChinaTime() {
        phoneZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(phoneZone);
    }

    @Test
    public void dayLabelsChangeAtLocalMidnight() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 1);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long justAfterMidnight = today.getTimeInMillis() / 1000;
        // UTC midnight is 08:00 here: before it, yesterday 23:59 and today 00:01 share a UTC day;
        // after it, today 00:01 and now do not. Either way, one of the two labels checks the cut.
        assertEquals("今天", RelativeTimeFormatter.formatDayLabel(justAfterMidnight));
        assertEquals("昨天", RelativeTimeFormatter.formatDayLabel(justAfterMidnight - 2 * 60));
    }
}
