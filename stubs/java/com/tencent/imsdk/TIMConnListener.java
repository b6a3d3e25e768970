// Stand-in for the Tencent IM SDK: connection state listener (onConnected fires after login).
package com.tencent.imsdk;

public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
