package com.ralrora.im.conversation;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import java.util.Arrays;
import java.util.List;

/**
 * The unread count of the message tab.
 */
public final class ConversationHelper {
    /**
     * Service accounts the conversation list does not show.
     */
    private static final List<String> HIDDEN_PEERS = Arrays.asList(
            "9000000001", "admin", "official_service", "official_notice", "admin1", "10000", "10002");

    private ConversationHelper() {
    }

    /**
     * Unread messages of the listed one-to-one conversations; 0 when not logged in.
     */
    public static int getUnreadCount() {
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            return 0;
        }
        long count = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() == TIMConversationType.C2C
                    && !HIDDEN_PEERS.contains(conversation.getPeer().toLowerCase())) {
                count += conversation.getUnreadMessageNum();
            }
        }
        return (int) count;
    }
}
