/*
 * Models text messages as a sequence of text and face (emoji) elements. It can be built from a
 * received message, a draft, or edited input whose EmojiSpans become face elements. It converts
 * back to a Spannable with emoji images for the chat row and for the summary text.
 */
package com.ralrora.im.chat.model;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.ralrora.third.emoji.EmojiMap;
import com.ralrora.third.emoji.EmojiSpan;
import com.ralrora.v6.style.utils.ScreenUtils2;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TextMessage extends ChatMessage {
    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * Copies the draft's elements in order into a new message.
     */
    public TextMessage(TIMMessageDraft draft){
        message = new TIMMessage();
        for (TIMElem sourceElem :draft.getElems() ){
            message.addElement(sourceElem);
        }
    }


    /**
     * 将输入的文本转为消息，表情转为TIMFaceElem
     */
    public TextMessage(Editable input,String customData) {
        // Walks the emoji spans in start order, adding plain text before each span as a text
        // element and the span's characters as a face element. With "ab", an emoji span over
        // characters 2 to 4, and "cd" (length 6), the result is text "ab", a face for 2 to 4, then
        // text "cd".
        message = new TIMMessage();

        int curPos = 0;

        int end = input.length();
        // getSpans does not promise start order, so the spans are sorted before curPos is walked
        // forward.
        List<EmojiSpan> spans = sortSpans(input, input.getSpans(0, end, EmojiSpan.class));

        for (EmojiSpan span : spans) {
            int start = input.getSpanStart(span);
            int e = input.getSpanEnd(span);
            // Skips empty text between adjacent emojis or at the start.
            if (curPos < start) {
                String text = input.subSequence(curPos, start).toString();
                TIMTextElem textElem = new TIMTextElem();
                textElem.setText(text);
                message.addElement(textElem);
            }

            String emotion = input.subSequence(start, e).toString();
            TIMFaceElem faceElem = new TIMFaceElem();
            // The face data is the UTF-8 bytes of the span's characters. buildSpannable decodes
            // them back into the EmojiMap key.
            faceElem.setData(emotion.getBytes(Charset.forName("UTF-8")));
            message.addElement(faceElem);
            curPos = e;
        }

        // Adds any text after the last emoji, or all of the input when there are no spans.
        if (curPos < input.length()) {
            String text = input.subSequence(curPos, input.length()).toString();
            TIMTextElem textElem = new TIMTextElem();
            textElem.setText(text);
            message.addElement(textElem);
        }

        // Adds a custom element only for non-empty customData, after all text and face elements.
        if(!TextUtils.isEmpty(customData)){
            TIMCustomElem customElem = new TIMCustomElem();
            customElem.setData(customData.getBytes());
            message.addElement(customElem);
        }
    }

    /**
     * Copies the span array into a list and sorts it by span start in the given input.
     */
    private List<EmojiSpan> sortSpans(Editable input, EmojiSpan[] spans) {
        ArrayList<EmojiSpan> result = new ArrayList<EmojiSpan>();

        for (EmojiSpan span : spans) {
            result.add(span);
        }
        Collections.sort(result, (EmojiSpan o1, EmojiSpan o2) -> {
            return compareSpanStart(input, o1, o2);
        });
        return result;
    }

    private static int compareSpanStart(Editable input, EmojiSpan o1,
                                        EmojiSpan o2) {
        // Subtraction cannot overflow, because both starts lie within the text length.
        return input.getSpanStart(o1) - input.getSpanStart(o2);
    }


    /**
     * 转为带有表情的字符串
     */
    public SpannableStringBuilder toSpannable(Context context){
        // Revoked messages give an empty body here, unlike buildText, which returns the revoke
        // notice.
        if (isRevoked()){
            return new SpannableStringBuilder("");
        }else {
            List<TIMElem> elemList = new ArrayList<>();
            for (int i = 0; i < message.getElementCount(); i++) {
                TIMElem elem = message.getElement(i);
                elemList.add(elem);
            }
            return buildSpannable(elemList, context);
        }
    }

    @Override
    public int getViewType() {
        return isSelf() ? -11 : -1;
    }

    @Override
    public SpannableStringBuilder buildText(Context context) {
        SpannableStringBuilder revoked = getRevokedText();
        // A revoked message returns the revoke notice. Otherwise the loop matches buildSpannable
        // over all elements.
        if (revoked != null) return revoked;
        SpannableStringBuilder result = new SpannableStringBuilder();

        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            switch (elem.getType()) {
                case Text:
                    result.append(((TIMTextElem) elem).getText());
                    break;
                case Face:
                    TIMFaceElem e = (TIMFaceElem) elem;
                    int begin = result.length();
                    int size = (int) ScreenUtils2.dpToPx(16f);
                    // Decoded with the default charset, which on Android is UTF-8, matching the
                    // constructor's encoding.
                    String key = new String(e.getData());
                    if (EmojiMap.map.containsKey(key)) {
                        int resId = EmojiMap.map.get(key);
                        // A face whose key is unknown, or maps to a non-positive resource, is
                        // dropped entirely rather than shown as text.
                        if (resId > 0) {
                            // 将相应的文字替换为图片
                            EmojiSpan span = new EmojiSpan(context, resId,
                                    size, ImageSpan.ALIGN_BASELINE, size);
                            result.append(key);
                            result.setSpan(span, begin, begin + key.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    break;
            }
        }

        return result;
    }

    /**
     * Appends each text element as is and each known face as its key text covered by an EmojiSpan.
     * The span is 16dp converted to pixels and is exclusive at both ends, so text typed next to it
     * does not join the span. Other element types, such as custom, are skipped.
     */
    public static SpannableStringBuilder buildSpannable(List<TIMElem> itemList, Context context) {
        SpannableStringBuilder result = new SpannableStringBuilder();
        for (int i = 0; i < itemList.size(); i++) {
            TIMElem elem = itemList.get(i);
            switch (elem.getType()) {
                case Text:
                    result.append(((TIMTextElem) elem).getText());
                    break;
                case Face:
                    TIMFaceElem e = (TIMFaceElem) elem;
                    int begin = result.length();
                    int size = (int) ScreenUtils2.dpToPx(16f);
                    String key = new String(e.getData());
                    if (EmojiMap.map.containsKey(key)) {
                        int resId = EmojiMap.map.get(key);
                        if (resId > 0) {
                            // 将相应的文字替换为图片
                            EmojiSpan span = new EmojiSpan(context, resId,
                                    size, ImageSpan.ALIGN_BASELINE, size);
                            result.append(key);
                            result.setSpan(span, begin, begin + key.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    break;
            }
        }
        return result;
    }
}
