/*
 * Wraps a voice message, either received or built from a recorded file with its duration. It
 * supplies the row view type and the summary, and it plays the audio by first writing the sound
 * element to a local file and then handing it to the shared AudioPlayer while animating the row
 * icon.
 */
package com.ralrora.im.chat.model;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableStringBuilder;

import com.ralrora.im.utils.AudioPlayer;
import com.ralrora.im.utils.FileUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;

import java.io.File;
import java.io.FileInputStream;

public class VoiceMessage extends ChatMessage {
    public VoiceMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * The duration is stored as given. VoiceViewHolder later shows it followed by a quote mark.
     */
    public VoiceMessage(long duration, String path){
        message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(path);
        elem.setDuration(duration);
        message.addElement(elem);
    }

    @Override
    public int getViewType() {
        return isSelf() ? -15 : -5;
    }

    @Override
    public SpannableStringBuilder buildText(Context context) {
        SpannableStringBuilder revoked = getRevokedText();
        return revoked != null ? revoked
                : new SpannableStringBuilder("[语音]");
    }

    public void playSound(AnimationDrawable voiceAnim,Context context) {
        // Element 0 must be a TIMSoundElem.
        TIMSoundElem soundElem = (TIMSoundElem) message.getElement(0);
        // FileUtils supplies the target file. The SDK writes the sound there before onSuccess
        // runs.
        File audioFile = FileUtils.getFile(FileUtils.FileType.AUDIO, context);
        soundElem.getSoundToFile(audioFile.getAbsolutePath(),
                new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess() {
                        // Playback and animation start only after the file is written. On error,
                        // nothing plays and the icon stays still.
                        try {
                            FileInputStream fis = new FileInputStream(
                                    audioFile);
                            AudioPlayer.getInstance().play(fis);
                            voiceAnim.start();
                            // The player is a shared singleton, so each play replaces the
                            // completion listener. The listener is registered after play starts.
                            AudioPlayer.getInstance().setOnCompleteListener(
                                    new AudioPlayer.PlayCompleteListener() {
                                        @Override
                                        public void onComplete() {
                                            // Stops the animation and returns to frame 0, so the
                                            // icon looks idle again.
                                            voiceAnim.stop();
                                            voiceAnim.selectDrawable(0);
                                        }
                                    });
                        } catch (Exception e) {
                        }
                    }
                });
    }
}
