package com.umeng.socialize;

/**
 * Stands in for the Umeng share SDK's share settings. The stand-in {@link UMShareAPI} always
 * authorises before it answers user info, so the setting changes nothing.
 */
public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        needAuthOnGetUserInfo = needAuth;
        return this;
    }
}
