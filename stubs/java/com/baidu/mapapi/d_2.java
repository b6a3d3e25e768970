package com.baidu.mapapi;

import android.content.Context;

/**
 * Stands in for a Baidu map SDK start-up helper (called under the name d_2) that the map manager
 * hands the application context. The stand-in needs nothing from it.
 */
final class d_2 {

    private d_2() {
    }

    static void a(Context context) {
    }
}
