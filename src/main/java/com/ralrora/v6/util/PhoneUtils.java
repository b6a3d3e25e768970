/*
 * Masks and validates 11-character phone numbers and checks verification code length.
 */
package com.ralrora.v6.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtils {

    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return "";
        }
        // Keeps the first three and last four characters, so 13812345678 becomes 138****5678.
        return phone.substring(0, 3) + "****" + phone.substring(7, 11);
    }

    public static boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return false;
        }
        //手机验证
        String mobile_patten = "^((13[0-9])|(15[^4])|(18[0-9])|(17[0-9])|(19[0-9])|(147))\\d{8}$";
        Pattern mobilePattern = Pattern.compile(mobile_patten);
        Matcher mobileMatcher = mobilePattern.matcher(phone);
        return mobileMatcher.matches();
    }

    public static boolean isValidCode(String code) {
        // Only the length is checked, 4 or 6 characters; the characters themselves may be
        // anything.
        return !TextUtils.isEmpty(code) && (code.length() == 4 || code.length() == 6);
    }
}
