// Stand-in for CaptureStrategy of Matisse (com.zhihu.matisse), an outside media picker no registry
// serves. Written from its callers: where a photo or video taken from the picker is stored.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    /** true: the shared pictures/movies folder; false: the app's own external files folder. */
    public final boolean isPublic;
    /** The authority of the app's FileProvider that hands the file to the camera app. */
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
