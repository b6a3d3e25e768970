package com.baidu.mapapi;

import android.content.Context;

import java.io.Closeable;

/**
 * Stands in for the Baidu map SDK's native map engine (called under the name Mj). There is no
 * engine: it accepts a non-empty key and records whether it is started; it reaches no server.
 */
class Mj {

    /** The location manager every map manager shares. */
    static final MKLocationManager b = new MKLocationManager();

    /** Open engine data file; none is opened here. */
    static Closeable f;

    private boolean started;

    Mj(BMapManager manager, Context context) {
    }

    /** Takes the key; false for an empty one. */
    boolean a(String key, MKGeneralListener listener) {
        return key.length() > 0;
    }

    /** Starts the engine. */
    boolean a() {
        started = true;
        return true;
    }

    /** Stops the engine. */
    boolean b() {
        started = false;
        return true;
    }

    void UnInitMapApiEngine() {
        started = false;
    }
}
