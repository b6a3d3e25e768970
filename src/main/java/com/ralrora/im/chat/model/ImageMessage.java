/*
 * Wraps an image message, either received or built from a local file to send. It chooses the
 * displayable image location from the send status and supplies the row view type and the list
 * summary text.
 */
package com.ralrora.im.chat.model;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;

public class ImageMessage extends ChatMessage {
    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    public ImageMessage(String filePath, boolean isOriginal) {
        message = new TIMMessage();

        TIMImageElem imageElem = new TIMImageElem();
        imageElem.setPath(filePath);
        //设置要发送的图片是否为原图
        imageElem.setLevel(isOriginal ? 0 : 1);
        message.addElement(imageElem);
    }

    /**
     * Revoked messages return "", so the holder loads nothing meaningful. While sending, or on
     * failure or any other status, the local path is used. Only after a successful send is the
     * server URL used.
     */
    public String getImageUrl() {
        if (isRevoked()) return "";
        TIMImageElem imgElem = (TIMImageElem) message.getElement(0);
        switch (message.status()) {
            case Sending:
                return imgElem.getPath();
            case SendSucc:
                // Takes the first entry of the server image list, which must not be empty at this
                // point.
                return imgElem.getImageList().get(0).getUrl();
            default:
                return imgElem.getPath();
        }
    }

    @Override
    public int getViewType() {
        return isSelf() ? -12 : -2;
    }

    @Override
    public SpannableStringBuilder buildText(Context context) {
        SpannableStringBuilder revoked = getRevokedText();
        return revoked != null ? revoked
                : new SpannableStringBuilder("[图片]");
    }
}
