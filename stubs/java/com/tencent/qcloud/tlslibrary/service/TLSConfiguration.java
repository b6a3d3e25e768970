// Stand-in for the IM SDK demo module "tlslibrary": account-service settings (stored; nothing
// reads them, as no sign-in service is contacted).
package com.tencent.qcloud.tlslibrary.service;

public class TLSConfiguration {
    private static int sdkAppid;
    private static int accountType;
    private static int timeout;

    public static void setSdkAppid(int appid) {
        sdkAppid = appid;
    }

    public static void setAccountType(int type) {
        accountType = type;
    }

    public static void setTimeout(int millis) {
        timeout = millis;
    }
}
