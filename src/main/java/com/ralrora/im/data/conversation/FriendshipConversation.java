/*
 * The single synthetic "new friends" row, which has no SDK conversation behind it. update swaps in
 * the newest friend request and takes its add time as the row's time, so the row sorts among chats
 * by when that request arrived. The unread count is set only from outside through setUnreadCount.
 * The row text is built from the request's type and the requester's nickname, falling back to the
 * identifier. The row cannot be swiped, and markRead does nothing.
 */
package com.ralrora.im.data.conversation;

import android.content.Context;

import com.ralrora.im.R;
import com.ralrora.im.chat.model.ChatMessage;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;

/**
 * The single "new friends" row: the newest friend request and the unread request count.
 */
public class FriendshipConversation extends Conversation {
    /**
     * Set by the constructor through update, which reads getAddTime at once, so a null item fails
     * right there.
     */
    private TIMFriendFutureItem item;
    private long timestamp;
    /**
     * Stays at zero until setUnreadCount is called; update does not change it.
     */
    private long unreadCount;

    public FriendshipConversation(TIMFriendFutureItem item) {
        update(item);
    }

    public void update(TIMFriendFutureItem item) {
        this.item = item;
        // Only the newest item is kept, so the row time is that request's add time.
        this.timestamp = item.getAddTime();
    }

    public void setUnreadCount(long unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public TIMConversation getTimConversation() {
        return null;
    }

    @Override
    public String getPeer() {
        return "friendship";
    }

    @Override
    public TIMConversationType getType() {
        return TIMConversationType.System;
    }

    @Override
    public String getNickName() {
        return "新朋友";
    }

    @Override
    public String getAvatarUrl() {
        return "";
    }

    @Override
    public int getAvatarRes() {
        return R.drawable.head_other;
    }

    @Override
    public CharSequence getLastMessageText(Context context) {
        String name = item.getProfile().getNickName();
        // A requester with an empty nickname is shown by identifier.
        if (name.isEmpty()) {
            name = item.getIdentifier();
        }
        // The three pendency types are an incoming request, an outgoing request awaiting
        // verification, and a decided request where the two are now friends. Any other type gives
        // empty text.
        switch (item.getType()) {
            case TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE:
                return name + " 请求添加你为好友";
            case TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE:
                return "等待 " + name + " 验证";
            case TIM_FUTURE_FRIEND_DECIDE_TYPE:
                return "你和 " + name + " 已成为好友";
            default:
                return "";
        }
    }

    @Override
    public long getLastTime() {
        return timestamp;
    }

    @Override
    public long getUnreadCount() {
        return unreadCount;
    }

    /**
     * The requests are reported read by the new friends page.
     */
    @Override
    public void markRead() {
    }

    @Override
    public ChatMessage getLastMessage() {
        return null;
    }

    @Override
    public Object getSwipeAction() {
        return null;
    }
}
