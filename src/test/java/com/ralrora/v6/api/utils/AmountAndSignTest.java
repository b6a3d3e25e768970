/*
 * Checks conversions between cents and yuan strings in AmountUtils, and that SignUtils signs a
 * request, adding the api_token only when logged in.
 */
package com.ralrora.v6.api.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AmountAndSignTest {

    @Test
    public void centsAndYuanConvertBothWays() {
        assertEquals("12.5", AmountUtils.formatCentsToYuan("1250"));
        // Cents must be a whole number, so "12.5" gives the error text.
        assertEquals("金额有误", AmountUtils.formatCentsToYuan("12.5"));
        assertEquals("1200", AmountUtils.yuanToCents("￥12"));
        assertEquals("1250", AmountUtils.yuanToCents("12.5"));
        // Digits past two decimals are dropped: "12.345" gives 1234, not 1235.
        assertEquals("1234", AmountUtils.yuanToCents("12.345"));
    }

    @Test
    public void signAppendsTokenOnlyWhenLoggedIn() {
        long now = System.currentTimeMillis() / 1000;
        String signed = SignUtils.sign("GET", "/api/user", "tok", true);
        // The signature is a 16-character hash followed by the Unix time in seconds.
        String timestamp = signed.substring(16);
        // One second of tolerance covers a second boundary crossed between the two reads.
        assertTrue(Math.abs(Long.parseLong(timestamp) - now) <= 1);
        assertEquals(SignUtils.md5("GET/api/user?api_token=tok" + timestamp, false), signed.substring(0, 16));
        String anonymous = SignUtils.sign("GET", "/api/user", "tok", false);
        // Logged out, the hashed input is the method and path plus the timestamp, with no token
        // query.
        assertEquals(SignUtils.md5("GET/api/user" + anonymous.substring(16), false), anonymous.substring(0, 16));
    }
}
