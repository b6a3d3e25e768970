package com.valtavel.util;

public final class HexUtils {

    // Upper-case hex digit of the high and of the low nibble, indexed by byte value
    private static final byte[] highNibbleChars, lowNibbleChars;

    /* compare equal */

    /**
     * Compares two objects with a.equals(b).
     *
     * @param a an object
     * @param b an object
     * @return true if and only if the object a is equal to b
     */

    public static boolean equalObjects(Object a, Object b) {
        // a must not be null, because calling equals on a null reference throws
        // NullPointerException.
        return a.equals(b);
    }

    /**
     * Compares two bytes.
     *
     * @param a a byte
     * @param b a byte
     * @return true if and only if the byte a equals to b
     */
    public static boolean equalBytes(byte a, byte b) {
        return (a == b);
    }

    /**
     * Compares two int.
     *
     * @param a a int
     * @param b a int
     * @return <tt>true</tt> if and only if the int a equals to b
     */
    public static boolean equalInts(int a, int b) {
        return (a == b);
    }

    /**
     * Compares two long.
     *
     * @param a a long
     * @param b a long
     * @return <tt>true</tt> if and only if the long a equals to b
     */
    public static boolean equalLongs(long a, long b) {
        return (a == b);
    }

    static {
        // Position n must hold the digit for nibble value n, since both tables index this array by
        // nibble.
        byte[] chars = new byte[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        byte[] high = new byte[256];
        byte[] low = new byte[256];

        // The index is the unsigned byte value 0..255, so a signed byte must be masked with 0xFF
        // first. For example, 0x3C (60) gives high '3' (60 >>> 4 = 3) and low 'C' (60 & 0xF = 12).
        for (int i = 0; i < 256; i++) {
            high[i] = chars[(i >>> 4)];
            low[i] = chars[(i & 0xF)];
        }
        highNibbleChars = high;
        lowNibbleChars = low;
    }

}
