/*
 * Wraps a Tencent IM pending friend request and exposes its display name, avatar, identifier and a
 * request message chosen by the stored type.
 */
package com.ralrora.v6.friend;

import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.imsdk.ext.sns.TIMFutureFriendType;

public class FriendRequest {
    TIMFriendFutureItem friendRequest;
    /**
     * Copied from the request at construction but settable afterwards, so getRequestMessage
     * follows the latest setType call.
     */
    private TIMFutureFriendType type;

    public FriendRequest(TIMFriendFutureItem request) {
        this.friendRequest = request;
        this.type = request.getType();
    }

    public TIMFutureFriendType getType() {
        return type;
    }

    public void setType(TIMFutureFriendType type) {
        this.type = type;
    }
    public String getName() {
        // Falls back to the identifier when the nickname is an empty string.
        return friendRequest.getProfile().getNickName().equals("")?friendRequest.getIdentifier():friendRequest.getProfile().getNickName();
    }

    public String getAvatarUrl() {
        return friendRequest.getProfile().getFaceUrl();
    }

    public String getRequestMessage() {
        // Outgoing requests put the nickname before the request phrase, and incoming ones prefix
        // it with 我是; any other type yields an empty string.
        if (type == TIMFutureFriendType.TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE) {
            return friendRequest.getProfile().getNickName() + ",我希望成为你的好友";
        } else if (type == TIMFutureFriendType.TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE) {
            return "我是" + friendRequest.getProfile().getNickName()+ ",我希望成为你的好友";
        } else {
            return "";
        }
    }
    public String getIdentifier(){
        return  friendRequest.getIdentifier();
    }
}
