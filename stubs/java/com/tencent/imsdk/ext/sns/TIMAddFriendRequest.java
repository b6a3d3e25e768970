// Stand-in for the Tencent IM SDK friendship extension: a request to add one user as a friend.
package com.tencent.imsdk.ext.sns;

public class TIMAddFriendRequest {
    final String identifier;
    String addWording = "";

    public TIMAddFriendRequest(String identifier) {
        this.identifier = identifier;
    }

    public TIMAddFriendRequest setAddWording(String addWording) {
        this.addWording = addWording;
        return this;
    }
}
