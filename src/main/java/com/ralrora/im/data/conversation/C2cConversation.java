/*
 * Wraps an IM one-to-one conversation as a row of the conversation list. Peer, type, unread count
 * and read marking are passed straight to the wrapped TIMConversation. Name and avatar are worked
 * out again on every call: first from ContactStore, then from LocalConversationStore, then from
 * the peer id. The last message lives only in this object, and setLastMessage also stores the
 * sender's details, so later name and avatar calls can find them for a peer who is not a friend.
 * Two instances are equal when their type and peer match, so separate wrappers of the same chat
 * collapse into one entry in sets and maps.
 */
package com.ralrora.im.data.conversation;

import android.content.Context;
import android.text.TextUtils;

import com.ralrora.im.R;
import com.ralrora.im.chat.model.ChatMessage;
import com.ralrora.im.data.contact.ContactInfo;
import com.ralrora.im.data.contact.ContactStore;
import com.ralrora.im.data.local.LocalConversationStore;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;

/**
 * A one-to-one conversation. Name and avatar come from the friend list, else from what the peer's
 * messages or profile left in {@link LocalConversationStore}, else the peer id.
 */
public class C2cConversation extends Conversation {
    /**
     * The SDK conversation that supplies the peer, type and unread count; it is also what a swipe
     * deletes.
     */
    private final TIMConversation conversation;
    /**
     * Null until setLastMessage is called. While it is null the row text is "" and the time is 0,
     * so Conversation.compareTo sorts this row after every row with a positive time.
     */
    private ChatMessage lastMessage;

    public C2cConversation(TIMConversation conversation) {
        this.conversation = conversation;
    }

    /**
     * The message may be null. A received message leaves its sender's name and avatar in the
     * local store.
     */
    public void setLastMessage(ChatMessage lastMessage) {
        this.lastMessage = lastMessage;
        // Self-sent messages are skipped because the details are stored under the peer's id, and
        // storing them would label the peer with the current user's name and avatar.
        if (lastMessage != null && !lastMessage.isSelf()) {
            LocalConversationStore.getInstance().putFromMessage(getPeer(), lastMessage.getMessage());
        }
    }

    @Override
    public TIMConversation getTimConversation() {
        return conversation;
    }

    @Override
    public String getPeer() {
        return conversation.getPeer();
    }

    @Override
    public TIMConversationType getType() {
        return conversation.getType();
    }

    @Override
    public String getNickName() {
        // A friend's name always wins. getContact returns null for anyone not in the friend list.
        // getInstance may also start a friend-list load if the store is not attached.
        ContactInfo contact = ContactStore.getInstance().getContact(getPeer());
        if (contact != null) {
            return contact.getName();
        }
        // Example: for a non-friend "u42" with nothing stored, lookUp stores empty values and
        // fetches the profile, so this call returns "u42". When the profile arrives, RefreshEvent
        // redraws the lists and the next call returns the nickname.
        String nick = LocalConversationStore.getInstance().getNickName(getPeer());
        return TextUtils.isEmpty(nick) ? getPeer() : nick;
    }

    @Override
    public String getAvatarUrl() {
        ContactInfo contact = ContactStore.getInstance().getContact(getPeer());
        // A friend with an empty avatar URL falls through to the local store. The name, by
        // contrast, is taken from the friend entry whatever its value.
        if (contact != null && !TextUtils.isEmpty(contact.getAvatarUrl())) {
            return contact.getAvatarUrl();
        }
        // This can be empty; the list then draws getAvatarRes instead.
        return LocalConversationStore.getInstance().getAvatarUrl(getPeer());
    }

    @Override
    public int getAvatarRes() {
        return R.drawable.head_other;
    }

    @Override
    public CharSequence getLastMessageText(Context context) {
        return lastMessage == null ? "" : lastMessage.buildText(context);
    }

    @Override
    public long getLastTime() {
        // Uses the SDK message timestamp, which Conversation documents as seconds.
        return lastMessage == null ? 0 : lastMessage.getMessage().timestamp();
    }

    @Override
    public long getUnreadCount() {
        return conversation.getUnreadMessageNum();
    }

    @Override
    public void markRead() {
        // Both callbacks ignore the outcome, so after a failure getUnreadCount still reports
        // whatever the SDK holds.
        conversation.setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @Override
    public ChatMessage getLastMessage() {
        return lastMessage;
    }

    @Override
    public Object getSwipeAction() {
        return conversation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof C2cConversation)) {
            return false;
        }
        C2cConversation other = (C2cConversation) o;
        // The type is compared as well as the peer, so a chat and a different kind of conversation
        // that share a peer id stay distinct.
        return getType() == other.getType() && getPeer().equals(other.getPeer());
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal objects get equal hashes.
        return 31 * getType().hashCode() + getPeer().hashCode();
    }
}
