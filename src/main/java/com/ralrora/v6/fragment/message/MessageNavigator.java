/*
 * Singleton that sends a tapped conversation to its screen. Two fixed peer ids go to dedicated
 * screens and fire RefreshEvent. Otherwise a C2cConversation opens a chat with the logged-in
 * user's details, and a FriendshipConversation opens MessageActivity's third tab.
 */
package com.ralrora.v6.fragment.message;

import android.content.Context;

import com.ralrora.app.router.Router;
import com.ralrora.im.data.conversation.C2cConversation;
import com.ralrora.im.data.conversation.Conversation;
import com.ralrora.im.data.conversation.FriendshipConversation;
import com.ralrora.v6.activity.message.MessageActivity;
import com.ralrora.v6.api.login.LoginSession;
import com.tencent.qcloud.presentation.event.RefreshEvent;

public class MessageNavigator {
    /**
     * Created eagerly, so getInstance needs no locking and always returns the same object.
     */
    private final static MessageNavigator instance = new MessageNavigator();

    public static MessageNavigator getInstance() {
        return instance;
    }

    private MessageNavigator() {
    }

    public void openMessage(Context context, Conversation conversation) {
        // Fixed service accounts open their own screens
        if ("3377271179".equalsIgnoreCase(conversation.getPeerId())) {
            Router.startOfficialMessages(context);
            // RefreshEvent fires after the screen is started, and the early return skips the type
            // checks below.
            RefreshEvent.getInstance().onRefresh();
            return;
        }


        // Matching ignores case; a peer id that matches neither fixed id falls through to the type
        // checks.
        if ("4113142680".equalsIgnoreCase(conversation.getPeerId())) {
            Router.startServiceMessages(context);
            RefreshEvent.getInstance().onRefresh();
            return;
        }

        if (conversation instanceof C2cConversation) {
            Router.startChat(context, conversation.getPeerId(), conversation.getType().ordinal(), LoginSession.getInstance().getName(), LoginSession.getInstance().getAvatarUrl(), LoginSession.getInstance().getVipState(), LoginSession.getInstance().getGuestLoginType());
        }
        // The two checks are independent ifs, so a conversation of neither type opens nothing.
        if (conversation instanceof FriendshipConversation)
            MessageActivity.startTabThree(context);
    }
}
