/*
 * Pairs an int type with a string value, such as a type 1 filter.
 */
package com.ralrora.v6.fragment.video;

public class VideoEvent {
    public int type;
    public String value;

    public VideoEvent(int type, String value) {
        this.type = type;
        this.value = value;
    }
}
