// Stand-in for the Tencent IM SDK friendship extension: one friend request item (received, sent or decided).
package com.tencent.imsdk.ext.sns;

import com.tencent.imsdk.ImSandbox;
import com.tencent.imsdk.TIMUserProfile;

public class TIMFriendFutureItem {
    private final TIMFutureFriendType type;
    private final String identifier;
    private final String addWording;
    private final long addTime;

    public TIMFriendFutureItem(TIMFutureFriendType type, String identifier, String addWording, long addTime) {
        this.type = type;
        this.identifier = identifier;
        this.addWording = addWording == null ? "" : addWording;
        this.addTime = addTime;
    }

    public TIMFutureFriendType getType() {
        return type;
    }

    public String getIdentifier() {
        return identifier;
    }

    /** The user's current profile. */
    public TIMUserProfile getProfile() {
        return ImSandbox.profile(identifier);
    }

    /** Seconds. */
    public long getAddTime() {
        return addTime;
    }

    public String getAddWording() {
        return addWording;
    }
}
