// Stand-in for the IM SDK demo module "presentation": friendship changes as an Observable; observers get a
// NotifyCmd (type and the SDK's data).
package com.tencent.qcloud.presentation.event;

import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.imsdk.ext.sns.TIMFriendshipProxyListener;
import com.tencent.imsdk.ext.sns.TIMUserConfigSnsExt;

import java.util.List;
import java.util.Observable;

public class FriendshipEvent extends Observable implements TIMFriendshipProxyListener {
    private static FriendshipEvent instance;

    public enum NotifyType {
        REFRESH, ADD_REQ, READ_MSG, ADD, DEL, PROFILE_UPDATE
    }

    public static class NotifyCmd {
        public final NotifyType type;
        public final Object data;

        public NotifyCmd(NotifyType type, Object data) {
            this.type = type;
            this.data = data;
        }
    }

    public static synchronized FriendshipEvent getInstance() {
        if (instance == null) {
            instance = new FriendshipEvent();
        }
        return instance;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        return new TIMUserConfigSnsExt(config).enableFriendshipStorage(true).setFriendshipProxyListener(this);
    }

    private void send(NotifyType type, Object data) {
        setChanged();
        notifyObservers(new NotifyCmd(type, data));
    }

    @Override
    public void OnAddFriends(List<TIMUserProfile> users) {
        send(NotifyType.ADD, users);
    }

    @Override
    public void OnDelFriends(List<String> identifiers) {
        send(NotifyType.DEL, identifiers);
    }

    @Override
    public void OnFriendProfileUpdate(List<TIMUserProfile> profiles) {
        send(NotifyType.PROFILE_UPDATE, profiles);
    }

    @Override
    public void OnAddFriendReqs(List<TIMFriendFutureItem> reqs) {
        send(NotifyType.ADD_REQ, reqs);
    }

    /** The friend request list has been reported read. */
    public void OnFriendshipMessageRead() {
        send(NotifyType.READ_MSG, null);
    }
}
