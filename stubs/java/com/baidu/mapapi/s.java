package com.baidu.mapapi;

import android.content.Context;

/**
 * Stands in for a Baidu map SDK singleton (called under the name s) that the map manager hands
 * the application context on init: keeps the context.
 */
final class s {

    private static final s INSTANCE = new s();

    private Context context;

    static s a() {
        return INSTANCE;
    }

    void a(Context context) {
        this.context = context;
    }
}
