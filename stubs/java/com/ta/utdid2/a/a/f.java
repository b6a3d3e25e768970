package com.ta.utdid2.a.a;

/**
 * Stands in for the UT device-id SDK's string helper (called under the name f).
 */
public final class f {

    private f() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
