/*
 * Number formatting and digit checks for display strings.
 */
package com.ralrora.v6.util;

/**
 * 字符串格式化，转换等
 */
public class NumberUtils {

    /**
     * 将数字格式化，不在0到9999之间的数字按万计并在后面加W
     * @param number    数字
     */
    public static String formatCount(long number) {
        if(number >= 0 && number <= 9999){
            return String.valueOf(number);
        }
        else{
            // Integer division truncates, so 12345 gives 1W and 99999 gives 9W.
            return String.valueOf(number/10000).concat("W");
        }
    }

    /**
     * 判断一个字符串是否全部由数字组成
     *
     * @param readString 待判断的字符串
     */
    public static boolean isDigits(String readString) {
        int length = readString.length();
        // Scans from the end; an empty string returns true because the loop never runs.
        while (--length >= 0) {
            if (!Character.isDigit(readString.charAt(length)))
                return false;
        }
        return true;
    }
}
