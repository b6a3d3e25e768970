/*
 * Common state and queries for chat messages that wrap a TIMMessage: whether the row shows a time
 * header, a free label, the sender id, whether the message was revoked, whether the user sent it,
 * and the notice text shown for a revoked message.
 */
package com.ralrora.im.chat.model;

import android.text.SpannableStringBuilder;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

public abstract class ChatMessage extends MessageWrapper<TIMMessage> {
    public boolean showTime;

    /**
     * 获取标签对象
     */
    public String label;

    /**
     * Call in list order, passing the message just before this one. The first message always shows
     * its time. Later ones show it only when the timestamp gap exceeds 1500; for example, 2600
     * after 1000 gives 1600, so the time is shown.
     */
    public void updateShowTime(TIMMessage prevMsg) {
        if (prevMsg == null) {
            showTime = true;
        } else {
            showTime = message.timestamp() - prevMsg.timestamp() > 1500;
        }
    }

    /**
     * Never returns null. An unknown sender becomes "", which ContactStore lookups and the revoke
     * text then receive.
     */
    public String getSender() {
        if (message.getSender() == null) {
            return "";
        }
        return message.getSender();
    }

    /*
     * 设置获取到的label属性
     * @param label
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isRevoked() {
        return message.status() == TIMMessageStatus.HasRevoked;
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    /**
     * 如果消息撤回，返回撤回消息的提示语
     */
    public SpannableStringBuilder getRevokedText() {
        // Returns null when the message is not revoked. Callers use that null to fall back to
        // their normal summary text.
        if (message.status() == TIMMessageStatus.HasRevoked) {//消息已撤回
            return new SpannableStringBuilder(getSender() + "撤回了一条消息");
        } else {
            return null;
        }
    }


}
