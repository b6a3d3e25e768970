// Stand-in for MimeType of Matisse (com.zhihu.matisse), an outside media picker no registry serves.
// Written from its callers: the kinds of media a picker may offer.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    THREEGPP("video/3gpp"),
    AVI("video/avi");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }

    /** Every kind listed here. */
    public static Set<MimeType> a() {
        return EnumSet.allOf(MimeType.class);
    }

    public boolean matches(String mimeType) {
        return mimeTypeName.equalsIgnoreCase(mimeType);
    }

    public boolean isVideo() {
        return mimeTypeName.startsWith("video/");
    }
}
