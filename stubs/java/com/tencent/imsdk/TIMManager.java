// Stand-in for the Tencent IM SDK: the session. Login takes any non-empty id and sig; the data
// lives in memory on this device (ImSandbox). Every callback and listener call is posted to the
// main looper, listeners before the callback of the call that caused them.
package com.tencent.imsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    private Context context;
    private TIMUserConfig userConfig = new TIMUserConfig();
    private TIMOfflinePushListener offlinePushListener;
    private TIMOfflinePushSettings offlinePushSettings;
    final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    public static TIMManager getInstance() {
        return instance;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        this.context = context.getApplicationContext();
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config == null ? new TIMUserConfig() : config;
    }

    TIMUserConfig getUserConfig() {
        return userConfig;
    }

    public void setOfflinePushListener(TIMOfflinePushListener listener) {
        offlinePushListener = listener;
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        offlinePushSettings = settings;
    }

    public void login(String identifier, String userSig, TIMCallBack cb) {
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            ImSandbox.fail(cb, ImSandbox.ERR_INVALID_PARAMETERS, "identifier and userSig must not be empty");
            return;
        }
        ImSandbox.login(identifier);
        ImSandbox.post(() -> {
            if (userConfig.getConnectionListener() != null) {
                userConfig.getConnectionListener().onConnected();
            }
        });
        ImSandbox.fireRefresh();
        ImSandbox.succeed(cb);
    }

    /** Ends the session; the user's data stays, so logging in again shows it. */
    public void logout(TIMCallBack cb) {
        ImSandbox.loginUser = null;
        ImSandbox.succeed(cb);
    }

    public String getLoginUser() {
        return ImSandbox.loginUser == null ? "" : ImSandbox.loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** The same instance for the same (type, peer); without a login, one that answers "not logged in". */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        if (ImSandbox.loginUser == null) {
            return new TIMConversation(null, type, peer);
        }
        return ImSandbox.conversation(ImSandbox.loginUser, type, peer);
    }

    /** Conversations holding at least one message, newest first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        if (ImSandbox.loginUser == null) {
            return list;
        }
        for (TIMConversation conversation : ImSandbox.account(ImSandbox.loginUser).conversations.values()) {
            if (!conversation.messages.isEmpty()) {
                list.add(conversation);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(last(b), last(a)));
        return list;
    }

    private static long last(TIMConversation conversation) {
        return conversation.messages.get(conversation.messages.size() - 1).seq;
    }

    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        if (ImSandbox.loginUser == null) {
            return false;
        }
        TIMConversation removed = ImSandbox.account(ImSandbox.loginUser).conversations.remove(ImSandbox.key(type, peer));
        if (removed != null) {
            removed.messages.clear();
            removed.readCount = 0;
        }
        ImSandbox.fireRefresh();
        return true;
    }
}
