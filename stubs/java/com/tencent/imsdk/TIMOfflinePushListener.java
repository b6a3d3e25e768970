// Stand-in for the Tencent IM SDK: offline push listener (stored, never fired: no push leaves or reaches this device).
package com.tencent.imsdk;

public interface TIMOfflinePushListener {
    void handleNotification(TIMOfflinePushNotification notification);
}
