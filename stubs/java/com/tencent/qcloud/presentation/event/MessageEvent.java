// Stand-in for the IM SDK demo module "presentation": new messages as an Observable (each message is
// passed to the observers), plus one callback run on new messages and on every refresh (the
// unread badge).
package com.tencent.qcloud.presentation.event;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserConfig;

import java.util.List;
import java.util.Observable;

public class MessageEvent extends Observable implements TIMMessageListener {
    private static MessageEvent instance;
    private CallBack callBack;

    public interface CallBack {
        void onMessagesChanged();
    }

    private MessageEvent() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static synchronized MessageEvent getInstance() {
        if (instance == null) {
            instance = new MessageEvent();
        }
        return instance;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        return config;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage message : list) {
            onNewMessage(message);
        }
        return false;
    }

    /** Also called by the app for a message it has sent, so its lists show it. */
    public void onNewMessage(TIMMessage message) {
        setChanged();
        notifyObservers(message);
        runCallBack();
    }

    void runCallBack() {
        if (callBack != null) {
            callBack.onMessagesChanged();
        }
    }

    /** At logout: keeps the observers and the callback (set once), and lets the callback see the change. */
    public void clear() {
        runCallBack();
    }
}
