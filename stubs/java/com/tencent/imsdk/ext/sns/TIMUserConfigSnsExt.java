// Stand-in for the Tencent IM SDK friendship extension: session config with the friendship listener; copies the base config's listeners.
package com.tencent.imsdk.ext.sns;

import com.tencent.imsdk.TIMUserConfig;

public class TIMUserConfigSnsExt extends TIMUserConfig {
    private boolean friendshipStorage;
    private TIMFriendshipProxyListener friendshipProxyListener;

    public TIMUserConfigSnsExt(TIMUserConfig base) {
        setUserStatusListener(base.getUserStatusListener());
        setConnectionListener(base.getConnectionListener());
        setRefreshListener(base.getRefreshListener());
    }

    public TIMUserConfigSnsExt enableFriendshipStorage(boolean enable) {
        friendshipStorage = enable;
        return this;
    }

    public TIMUserConfigSnsExt setFriendshipProxyListener(TIMFriendshipProxyListener listener) {
        friendshipProxyListener = listener;
        return this;
    }

    public TIMFriendshipProxyListener getFriendshipProxyListener() {
        return friendshipProxyListener;
    }
}
