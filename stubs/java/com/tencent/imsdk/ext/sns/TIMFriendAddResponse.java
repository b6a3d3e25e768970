// Stand-in for the Tencent IM SDK friendship extension: an answer to the friend request of one user.
package com.tencent.imsdk.ext.sns;

public class TIMFriendAddResponse {
    final String identifier;
    TIMFriendResponseType type = TIMFriendResponseType.Agree;

    public TIMFriendAddResponse(String identifier) {
        this.identifier = identifier;
    }

    public TIMFriendAddResponse setType(TIMFriendResponseType type) {
        this.type = type;
        return this;
    }
}
