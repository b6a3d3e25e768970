/*
 * Binds a text chat message to its row. The body comes from TextMessage.toSpannable with emoji
 * images, the avatar is loaded through the base holder, and the time header follows the message's
 * showTime flag.
 */
package com.ralrora.im.chat.holder;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrora.im.R;
import com.ralrora.im.chat.list.MessageViewHolder;
import com.ralrora.im.chat.model.TextMessage;
import com.ralrora.v6.style.utils.RelativeTimeFormatter;

public class TextViewHolder extends MessageViewHolder<TextMessage> {
    private AppCompatTextView contentText;
    private ImageView avatar;
    private TextView timeText;

    public TextViewHolder(View itemView) {
        super(itemView);
        contentText = itemView.findViewById(R.id.contentText);
        avatar = itemView.findViewById(R.id.header);
        timeText = itemView.findViewById(R.id.time_section_layout);
    }

    @Override
    public void bind(TextMessage wrapper, int position) {
        // toSpannable returns an empty string for a revoked message, so a revoked row shows no
        // body.
        contentText.setText(wrapper.toSpannable(itemView.getContext()));

        loadAvatar(wrapper, avatar);

        // showTime is computed by ChatMessage.updateShowTime. GONE removes the header's space when
        // it is hidden, and both branches run because holders are recycled.
        if (wrapper.showTime) {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(RelativeTimeFormatter.formatRelativeTime(wrapper.getMessage().timestamp()));
        } else {
            timeText.setVisibility(View.GONE);
        }
    }
}
