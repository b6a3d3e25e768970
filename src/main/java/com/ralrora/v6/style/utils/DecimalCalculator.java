/*
 * String-in, string-out arithmetic through BigDecimal, so operands are parsed from their exact
 * decimal text rather than from binary doubles.
 */
package com.ralrora.v6.style.utils;

import java.math.BigDecimal;

/**
 * 十进制运算
 */
public class DecimalCalculator {
    //两个Double数相乘
    public static String multiply2(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).toString();
    }

    //两个Double数相除
    public static String divide2(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // BigDecimal.divide with no scale throws ArithmeticException when the quotient does not
        // terminate, e.g. 1 by 3, and also on a zero divisor.
        return b1.divide(b2).toString();
    }

    //两个Double数相减
    public static String subtract2(Object v1, Object v2) {
        // String.valueOf lets callers pass boxed numbers; text that does not parse as a decimal
        // makes BigDecimal throw NumberFormatException.
        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        BigDecimal b2 = new BigDecimal(String.valueOf(v2));
        return b1.subtract(b2).toString();
    }
}
