package com.baidu.mapapi;

/**
 * Stands in for the Baidu map SDK's location manager. There is no location engine: it only
 * records whether it was started for a map manager.
 */
public class MKLocationManager {

    private BMapManager owner;

    /** True when it still has to be started for this map manager. */
    boolean a(BMapManager manager) {
        if (owner == manager) {
            return false;
        }
        owner = manager;
        return true;
    }

    /** Starts it. */
    void b() {
    }
}
