/*
 * Mutable boolean wrapper, so one flag can be shared and changed through a reference.
 */
package com.ralrora.v6.flag;

/**
 * 标记Holder
 */
public class FlagHolder {
    public boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
