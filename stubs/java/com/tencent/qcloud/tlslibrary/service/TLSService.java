// Stand-in for the IM SDK demo module "tlslibrary": the account-service client. The IM stand-in
// takes any non-empty signature, so there is nothing to start or clear.
package com.tencent.qcloud.tlslibrary.service;

import android.content.Context;

public class TLSService {
    private static final TLSService instance = new TLSService();

    public static TLSService getInstance() {
        return instance;
    }

    public void initTlsSdk(Context context) {
    }

    public void clearUserInfo(String identifier) {
    }
}
