package com.umeng.socialize.c;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stands in for the Umeng share SDK's platform enum under the name the code calls it (b_2); its
 * constant is the same value as in {@link SHARE_MEDIA}.
 */
public final class b_2 {

    public static final SHARE_MEDIA WEIXIN_CIRCLE = SHARE_MEDIA.WEIXIN_CIRCLE;

    private b_2() {
    }
}
