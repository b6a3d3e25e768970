// Stand-in for the Tencent IM SDK: a message, a list of elements. A new message belongs to the
// logged-in user and is Sending; sending or receiving sets its conversation, time and status.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    final List<TIMElem> elements = new ArrayList<>();
    long timestamp = ImSandbox.now();
    long seq = ImSandbox.nextSeq();
    String sender = TIMManager.getInstance().getLoginUser();
    boolean self = true;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    TIMConversation conversation;

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public int getElementCount() {
        return elements.size();
    }

    /** Seconds. */
    public long timestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public boolean isSelf() {
        return self;
    }

    public TIMConversation getConversation() {
        return conversation;
    }
}
