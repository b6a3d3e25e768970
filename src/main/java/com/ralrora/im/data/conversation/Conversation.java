package com.ralrora.im.data.conversation;

import android.content.Context;

import com.ralrora.im.chat.model.ChatMessage;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;

/**
 * One row of the conversation list. The natural order puts the newest last time first.
 */
public abstract class Conversation implements Comparable<Conversation> {

    /**
     * The IM conversation behind the row, or null for a row that has none.
     */
    public abstract TIMConversation getTimConversation();

    public abstract String getPeer();

    public String getPeerId() {
        return getPeer();
    }

    public abstract TIMConversationType getType();

    public abstract String getNickName();

    /**
     * Empty when there is no avatar URL; the list then loads {@link #getAvatarRes()}.
     */
    public abstract String getAvatarUrl();

    public abstract int getAvatarRes();

    public abstract CharSequence getLastMessageText(Context context);

    /**
     * In seconds; 0 when there is nothing to show.
     */
    public abstract long getLastTime();

    public abstract long getUnreadCount();

    public abstract void markRead();

    public abstract ChatMessage getLastMessage();

    /**
     * What a swipe of the row deletes; null where a row cannot be swiped.
     */
    public abstract Object getSwipeAction();

    @Override
    public int compareTo(Conversation other) {
        return Long.compare(other.getLastTime(), getLastTime());
    }
}
