// Stand-in for the Tencent IM SDK: one conversation of the logged-in user, holding its messages
// (oldest first) and a read mark.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    final String owner;
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> messages = new ArrayList<>();
    /** Messages before this index are read. */
    int readCount;

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer == null ? "" : peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** Stores the message, hands a copy to the peer's account on this device, then reports success. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        if (!ImSandbox.isLoggedIn(owner)) {
            ImSandbox.fail(cb, ImSandbox.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        msg.sender = owner;
        msg.self = true;
        msg.status = TIMMessageStatus.Sending;
        ImSandbox.store(this, msg);
        for (TIMElem elem : msg.elements) {
            if (elem instanceof TIMImageElem) {
                ((TIMImageElem) elem).stored();
            }
        }
        ImSandbox.deliver(msg, peer);
        ImSandbox.post(() -> {
            msg.status = TIMMessageStatus.SendSucc;
            if (cb != null) {
                cb.onSuccess(msg);
            }
        });
    }

    /** Up to count messages older than last (the newest when last is null), newest first. */
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> cb) {
        if (!ImSandbox.isLoggedIn(owner)) {
            ImSandbox.fail(cb, ImSandbox.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        int end = last == null ? messages.size() : Math.max(messages.indexOf(last), 0);
        List<TIMMessage> result = new ArrayList<>();
        for (int i = end - 1; i >= 0 && result.size() < count; i--) {
            result.add(messages.get(i));
        }
        ImSandbox.succeed(cb, result);
    }

    /** Received messages after the read mark. */
    public long getUnreadMessageNum() {
        long unread = 0;
        for (int i = readCount; i < messages.size(); i++) {
            if (!messages.get(i).self) {
                unread++;
            }
        }
        return unread;
    }

    /** Marks read up to the given message (all when null), fires onRefresh, then reports success. */
    public void setReadMessage(TIMMessage msg, TIMCallBack cb) {
        if (!ImSandbox.isLoggedIn(owner)) {
            ImSandbox.fail(cb, ImSandbox.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        int index = msg == null ? -1 : messages.indexOf(msg);
        readCount = Math.max(readCount, index < 0 ? messages.size() : index + 1);
        ImSandbox.fireRefresh();
        ImSandbox.succeed(cb);
    }
}
