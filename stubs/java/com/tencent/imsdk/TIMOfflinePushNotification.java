// Stand-in for the Tencent IM SDK: an offline push notification. No push reaches this device, so
// none is ever produced; doNotify shows nothing.
package com.tencent.imsdk;

import android.content.Context;

public class TIMOfflinePushNotification {
    private TIMConversationType conversationType = TIMConversationType.C2C;
    private String content = "";

    public TIMConversationType getConversationType() {
        return conversationType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void doNotify(Context context, int iconId) {
    }
}
