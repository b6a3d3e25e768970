/*
 * Binds a voice chat message to its row: avatar, time header, and a duration label read from the
 * first sound element. Tapping anywhere on the row asks the VoiceMessage to fetch and play the
 * audio while animating the icon drawable.
 */
package com.ralrora.im.chat.holder;

import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrora.im.R;
import com.ralrora.im.chat.list.MessageViewHolder;
import com.ralrora.im.chat.model.VoiceMessage;
import com.ralrora.v6.style.utils.RelativeTimeFormatter;
import com.tencent.imsdk.TIMSoundElem;

public class VoiceViewHolder extends MessageViewHolder<VoiceMessage> {

    private AppCompatTextView durationText;
    private AppCompatImageView voiceIcon;
    private TextView timeText;
    private ImageView avatar;

    public VoiceViewHolder(View itemView) {
        super(itemView);
        avatar = itemView.findViewById(R.id.header);
        durationText = itemView.findViewById(R.id.time);
        voiceIcon = itemView.findViewById(R.id.img);
        timeText = itemView.findViewById(R.id.time_section_layout);
    }

    @Override
    public void bind(VoiceMessage wrapper, int position) {
        loadAvatar(wrapper, avatar);
        if (wrapper.showTime) {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(RelativeTimeFormatter.formatRelativeTime(wrapper.getMessage().timestamp()));
        } else {
            timeText.setVisibility(View.GONE);
        }
        // The icon in the layout must hold an AnimationDrawable, or this cast fails. The same
        // drawable is passed to playback so it can be started and reset there.
        AnimationDrawable voiceAnim = (AnimationDrawable) voiceIcon.getDrawable();
        // Element 0 must be a TIMSoundElem. A duration of 5, for example, is shown as "5’" with a
        // right single quote.
        durationText.setText(String.format("%s\u2019", String.valueOf(((TIMSoundElem) wrapper.getMessage().getElement(0)).getDuration())));
        // The listener is on the whole row rather than the icon. Rebinding replaces it, so a
        // recycled row always plays its current message.
        itemView.setOnClickListener(v -> {
            playVoice(wrapper, voiceAnim,v);
        });
    }

    private void playVoice(VoiceMessage message,AnimationDrawable voiceAnim, View v) {
        message.playSound(voiceAnim,itemView.getContext());
    }
}
