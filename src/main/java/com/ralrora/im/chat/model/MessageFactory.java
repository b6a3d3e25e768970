/*
 * Picks the chat model class for an incoming TIMMessage from the type of its first element.
 */
package com.ralrora.im.chat.model;

import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;

public class MessageFactory {
    public static ChatMessage create(TIMMessage message) {
        // Only element 0 decides the type, so a message starting with text is a TextMessage even
        // if later elements differ.
        TIMElemType type = message.getElement(0).getType();
        switch (type) {
            case Face:
            case Text:
                return new TextMessage(message);
            case Image:
                return new ImageMessage(message);
            case Sound:
                return new VoiceMessage(message);

            case Custom:
                return new CustomMessage(message);
            default:
                // Unsupported element types return null, which callers must handle.
                return null;
        }
    }


}
