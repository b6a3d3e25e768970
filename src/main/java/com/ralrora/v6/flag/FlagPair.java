/*
 * Two mutable boolean flags held together; the one-argument constructor sets only first and leaves
 * second false.
 */
package com.ralrora.v6.flag;

/**
 * 成对出现的标记的Holder
 */
public class FlagPair {
    public boolean first;
    public boolean second;

    public FlagPair(boolean orign) {
        this.first = orign;
    }

    public FlagPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
