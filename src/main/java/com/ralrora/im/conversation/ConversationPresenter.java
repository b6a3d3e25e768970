/*
 * Connects a ConversationView to the SDK's shared event singletons and to its conversation list.
 * The constructor subscribes to message, refresh and friendship events. update turns each event
 * into a view call: an updated message, a friendship change or a full refresh. loadConversations
 * hands the view every conversation except system ones, and asks the SDK for each one's most
 * recent message.
 */
package com.ralrora.im.conversation;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.FriendshipEvent;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.tencent.qcloud.presentation.viewfeatures.ConversationView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Feeds a conversation list: new messages, friend request changes and refreshes. The view is held
 * weakly, since the list never detaches itself; once it is gone the presenter stops observing.
 */
public class ConversationPresenter implements Observer {
    /**
     * Only a weak reference, so a view that was dropped is not kept alive by the event singletons.
     */
    private final WeakReference<ConversationView> viewRef;

    /**
     * Observation starts as soon as the presenter is built; no separate start call exists.
     */
    public ConversationPresenter(ConversationView view) {
        viewRef = new WeakReference<>(view);
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        FriendshipEvent.getInstance().addObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        // The presenter unregisters only when an event arrives after the view is gone.
        ConversationView view = viewRef.get();
        if (view == null) {
            MessageEvent.getInstance().deleteObserver(this);
            RefreshEvent.getInstance().deleteObserver(this);
            FriendshipEvent.getInstance().deleteObserver(this);
            return;
        }
        if (observable instanceof MessageEvent) {
            // Message events with other data are ignored.
            if (data instanceof TIMMessage) {
                view.updateMessage((TIMMessage) data);
            }
        } else if (observable instanceof FriendshipEvent) {
            // Assumes each friendship event carries a NotifyCmd; the four listed types update the
            // view and every other type is ignored.
            switch (((FriendshipEvent.NotifyCmd) data).type) {
                case ADD_REQ:
                case READ_MSG:
                case ADD:
                case DEL:
                    view.updateFriendshipMessage();
                    break;
                default:
                    break;
            }
        } else if (observable instanceof RefreshEvent) {
            view.refresh();
        }
    }

    /**
     * Shows the conversations at once; each one's last message follows when it is fetched.
     */
    public void loadConversations() {
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            // System conversations are never shown and never fetched.
            if (conversation.getType() == TIMConversationType.System) {
                continue;
            }
            list.add(conversation);
            // Requests one message per conversation; errors are ignored, so that row simply gets
            // no update.
            conversation.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(List<TIMMessage> messages) {
                    ConversationView view = viewRef.get();
                    // Checks the view again, because the callback may run after it has been
                    // dropped; an empty result gives no update.
                    if (view != null && !messages.isEmpty()) {
                        view.updateMessage(messages.get(0));
                    }
                }
            });
        }
        ConversationView view = viewRef.get();
        if (view != null) {
            view.initView(list);
        }
    }

    public boolean deleteConversation(TIMConversation conversation, String peer) {
        // The type comes from the conversation, but the peer is the one passed in, so the two
        // should name the same conversation.
        return TIMManager.getInstance().deleteConversationAndLocalMsgs(conversation.getType(), peer);
    }
}
