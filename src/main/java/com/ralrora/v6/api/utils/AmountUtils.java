/*
 * Converts money strings between cents and yuan. Cents to yuan divides exactly by 100; yuan to
 * cents strips currency marks and moves the decimal point two places by editing the text.
 */
package com.ralrora.v6.api.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * V币数额使用分来记录的，工具类可以来分转元
 */
public class AmountUtils {
    public static String formatCentsToYuan(String amount) {
        // Only an optional minus sign followed by digits passes, so "1.5" returns the fixed error
        // text. A null amount throws.
        if (!amount.matches("\\-?[0-9]+")) {
            return "金额有误";
        }
        Long centAmount = Long.valueOf(amount);
        // Exact BigDecimal division shows only the decimals needed: "12345" gives "123.45", "150"
        // gives "1.5" and "100" gives "1".
        BigDecimal divide = BigDecimal.valueOf(centAmount).divide(new BigDecimal(100));
        return divide.toString();
    }

    public static boolean isNumeric(String amount) {
        return amount.matches("\\-?[0-9]+");
    }

    public static String yuanToCents(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return amount;
        }
        // Dollar signs, yuan signs and commas are removed first, so "￥1,234.5" becomes "1234.5"
        // and ends as "123450".
        amount = amount.replaceAll("\\$|\\￥|\\,", "");
        int index = amount.indexOf(".");
        int length = amount.length();
        Long amLong = 0l;
        if (index == -1) {
            amLong = Long.valueOf(amount + "00");
        } else if (length - index >= 3) {
            amLong = Long.valueOf(amount.substring(0, index + 3).replace(".", ""));
        } else if (length - index == 2) {
            amLong = Long.valueOf(amount.substring(0, index + 2).replace(".", "") + 0);
        } else {
            amLong = Long.valueOf(amount.substring(0, index + 1).replace(".", "") + 0 + 0);
        }
        return amLong.toString();
    }


}
