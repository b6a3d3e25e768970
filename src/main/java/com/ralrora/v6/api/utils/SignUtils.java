/*
 * Builds a request signature. When logged in with a token, it appends the token to the API path as
 * api_token. It then hashes method, path and the current Unix time in seconds with MD5, and
 * returns 16 hex characters of the digest followed by the timestamp in decimal.
 */
package com.ralrora.v6.api.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignUtils {

    public static String sign(String method, String api, String token, boolean isLogin) {
        if (isLogin && !TextUtils.isEmpty(token)) {
            // The joiner depends on the path: "/a" becomes "/a?api_token=T", "/a?x=1" becomes
            // "/a?x=1&api_token=T", and "/a?" becomes "/a?api_token=T".
            if (!api.contains("?")) {
                api = api + "?api_token=" + token;
            } else {
                if (!api.endsWith("?")) {
                    api += "&api_token=" + token;
                } else {
                    api += "api_token=" + token;
                }
            }
        }
        long timestamp = System.currentTimeMillis() / 1000;
        String param;
        if (TextUtils.isEmpty(method)) {
            // With no method, a fixed string is hashed instead, and the timestamp is still
            // appended.
            param = "YOUR_SIGN_SECRET";
        } else {
            param = method + api + timestamp;
        }
        return md5(param, false) + timestamp;
    }

    public static String md5(String string, boolean haveHalf) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        String resultString = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes());
            byte[] bs = md.digest();
            StringBuffer stringBuffer = new StringBuffer("");
            for (int i = 0; i < bs.length; i++) {
                int r = bs[i];
                // Java bytes are signed, so -1 becomes 255 and prints as "ff". Values below 16 get
                // a leading zero, so 10 prints as "0a", keeping 32 hex characters.
                if (r < 0) r = 256 + r;
                if (r < 16) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(Integer.toHexString(r));
            }
            resultString = stringBuffer.toString();
            if (!haveHalf) {
                // Keeps the middle 16 of the 32 hex characters, positions 8 to 23.
                resultString = resultString.substring(8, 24);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return resultString;
    }
}
