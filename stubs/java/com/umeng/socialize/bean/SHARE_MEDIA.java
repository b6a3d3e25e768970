package com.umeng.socialize.bean;

/**
 * Stands in for the Umeng share SDK's platform enum (also called as com.umeng.socialize.c.b_2).
 */
public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
