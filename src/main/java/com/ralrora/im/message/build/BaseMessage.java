/*
 * Base class for message builders that create a TIMMessage to send. Subclasses in this package set
 * the package-private message field in their constructors.
 */
package com.ralrora.im.message.build;

import com.tencent.imsdk.TIMMessage;

public abstract class BaseMessage {
    protected final String type = "Message";
    TIMMessage message;

    public TIMMessage getMessage() {
        return message;
    }
}
