/*
 * Pairs a video reference with a picture reference, both as plain strings.
 */
package com.ralrora.v6.api.bean;

public class VideoBean {
    public String video;
    public String picture;
}
