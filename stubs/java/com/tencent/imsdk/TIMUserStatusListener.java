// Stand-in for the Tencent IM SDK: user status listener (fired by ImSandbox.forceOffline).
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
