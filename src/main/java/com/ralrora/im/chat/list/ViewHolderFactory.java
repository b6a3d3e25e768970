/*
 * Creates the row holder for a message view type. Negative type codes are mapped to receiver and
 * sender layouts for images, text and voice. The codes match those returned by the getViewType
 * overrides of the message models, for example -12 for an image sent by the user and -2 for one
 * received.
 */
package com.ralrora.im.chat.list;

import android.support.v4.util.SparseArrayCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralrora.im.R;
import com.ralrora.im.chat.holder.ImageViewHolder;
import com.ralrora.im.chat.holder.TextViewHolder;
import com.ralrora.im.chat.holder.VoiceViewHolder;

public class ViewHolderFactory {
    /**
     * Static and filled once when the class loads. Image and voice holders read their layout from
     * here, while text holders name their layouts directly.
     */
    private static SparseArrayCompat<Integer> layoutMap = new SparseArrayCompat<Integer>();

    static {
        // 接收的信息
        layoutMap.put(-2, R.layout.im_receiver_img_msg_layout);
        // 自己发送的信息
        layoutMap.put(-12, R.layout.im_sender_img_msg_layout);

        // 接收的信息
        layoutMap.put(-1, R.layout.im_receiver_txt_msg_layout);
        // 自己发送的信息
        layoutMap.put(-11, R.layout.im_sender_txt_msg_layout);

        // 接收的信息
        layoutMap.put(-5, R.layout.im_receiver_voice_msg_layout);
        // 自己发送的信息
        layoutMap.put(-15, R.layout.im_sender_voice_msg_layout);

    }

    MessageViewHolder createViewHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        switch (viewType) {
            case -15:// 自己发送的语音
            case -5:// 接收的语音
                // Voice types -15 and -5 share one holder class. Only the inflated layout differs,
                // looked up by the same type code.
                return new VoiceViewHolder(inflater.inflate(layoutMap.get(viewType), parent, false));
            case -2:// 接收的图片
            case -12:// 自己发送的图片
                return new ImageViewHolder(inflater.inflate(layoutMap.get(viewType), parent, false));

            // Text layouts are named directly here rather than looked up, so editing the map's -11
            // or -1 entries does not change text rows.
            case -11:// 自己发送的文本
                return new TextViewHolder(inflater.inflate(R.layout.im_sender_txt_msg_layout, parent, false));

            case -1:// 接收的文本
            // Any unlisted type, including 0 returned by MessageWrapper's default getViewType,
            // gets the receiver text layout.
            default:
                return new TextViewHolder(inflater.inflate(R.layout.im_receiver_txt_msg_layout, parent, false));
        }
    }
}
