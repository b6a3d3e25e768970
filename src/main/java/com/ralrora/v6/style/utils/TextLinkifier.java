/*
 * Turns @mentions, #topic# tags and bracketed emoji codes in text into spans. Linkify first marks
 * each match with a URLSpan whose URL is a scheme string followed by the matched text. Each such
 * span then becomes an EmojiSpan when EmojiMap knows the code, or a ClickableLinkSpan that reports
 * the URL to the listener. linkify edits the given builder in place, linkifyText builds a new one
 * from any text, and linkifySpannable adds spans onto the caller's builder. The setLinkifiedText
 * overloads install the result along with a movement method so clicks reach the spans; the three
 * patterns are compiled lazily and shared.
 */
package com.ralrora.v6.style.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import com.ralrora.third.emoji.EmojiMap;
import com.ralrora.third.emoji.EmojiSpan;

import java.util.regex.Pattern;

/**
 * 文字链接
 */
public class TextLinkifier {

    public static String httpScheme = "http://";
    public static String httpsScheme = "https://";
    public static String phoneScheme = "phone";
    public static String fixphoneScheme = "fixphone";
    /**
     * Prefixes that Linkify puts before each match to form the URL, e.g. user@abc; the loops below
     * sort matches by these prefixes.
     */
    public static String userScheme = "user";
    public static String subjectScheme = "subject";
    public static String emojiScheme = "emoji";

    /**
     * 设置文本链接文字
     * @param text 文本
     * @param textView TextView
     * @param linkTextColor 高亮颜色
     */
    public static void setLinkifiedText(CharSequence text, TextView textView,
                                        int linkTextColor, OnLinkClickListener listener) {
        // Works on a new builder made from text, and sets LinkMovementMethod, without which
        // ClickableSpan clicks do not fire.
        SpannableStringBuilder spannable = linkifyText(textView.getContext(), text, linkTextColor, textView.getTextSize(), listener);
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 设置文本链接文字
     * @param editText AppCompatEditText
     * @param linkTextColor 高亮颜色
     */
    public static void setLinkifiedText(AppCompatEditText editText,
                                        int linkTextColor, OnLinkClickListener listener) {
        // Replaces the editor's own content with its linkified copy; SpanLinkMovementMethod adds
        // press tracking on top of link clicks.
        SpannableStringBuilder spannable = linkifyText(editText.getContext(), editText.getEditableText(), linkTextColor, editText.getTextSize(), listener);
        editText.setText(spannable);
        editText.setMovementMethod(new SpanLinkMovementMethod());
    }

    /**
     * 设置文本链接文字
     * @param text 文本
     * @param textView TextView
     * @param linkTextColor 高亮颜色
     */
    public static void setLinkifiedText(SpannableStringBuilder text, TextView textView,
                                        int linkTextColor, OnLinkClickListener listener) {
        // Spans are added to the caller's builder, which then becomes the view's text.
        SpannableStringBuilder spannable = linkifySpannable(text, textView.getContext(), textView.getText(), linkTextColor, textView.getTextSize(), listener);
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 文本链接化
     * @param context Context
     * @param text SpannableStringBuilder
     * @param linkTextColor 链接颜色
     * @param textSize 字体大小
     * @param listener OnLinkClickListener
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder linkify(Context context, SpannableStringBuilder text, int linkTextColor,
                                                 float textSize, OnLinkClickListener listener) {
        String rawText = text.toString();

        // The regex pass is skipped when the marker character is absent; a mention is @ followed
        // by 1 to 26 word characters, CJK ideographs or hyphens.
        if (rawText.contains("@")) {
            if (mentionPattern == null) {
                mentionPattern = Pattern.compile("@[\\w\\p{InCJKUnifiedIdeographs}-]{1,26}");
            }
            Linkify.addLinks(text, mentionPattern, userScheme);
        }

        if (rawText.contains("#")) {
            if (topicPattern == null) {
                // A topic needs a closing #, so in a#b#c# only #b# matches.
                topicPattern = Pattern.compile("#[^#]+#");
            }
            Linkify.addLinks(text, topicPattern, subjectScheme);
        }

        if (emojiPattern == null) {
            // Emoji codes are a word in square brackets, e.g. [ok]; this pass runs with no marker
            // check.
            emojiPattern = Pattern.compile("\\[\\w+\\]");
        }

        Linkify.addLinks(text, emojiPattern, emojiScheme);

        // All URLSpans are gathered into an array first, so removing them inside the loop skips
        // none; URLSpans the text already carried are converted too.
        URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan item : spans) {
            int start = text.getSpanStart(item);
            int end = text.getSpanEnd(item);
            text.removeSpan(item);
            // The lookup key is the URL minus the emoji prefix, i.e. the bracketed match; codes
            // missing from EmojiMap go to the else branch and become clickable links.
            if (item.getURL().startsWith(TextLinkifier.emojiScheme)
                    && EmojiMap.emojiIds.containsKey(item.getURL().substring(emojiScheme.length()))) {
                int id = EmojiMap.emojiIds.get(item.getURL().substring(emojiScheme.length()));
                // An id of 0 or below gets no span here and stays plain text.
                if (id > 0) {
                    text.setSpan(new EmojiSpan(context, id, (int) textSize, 1, (int) textSize), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                text.setSpan(new ClickableLinkSpan(context, item.getURL(), linkTextColor, listener), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return text;
    }

    /**
     * Compiled on first use and shared by all three linkify methods across calls.
     */
    private static Pattern emojiPattern;

    private static Pattern mentionPattern;

    private static Pattern topicPattern;

    private static SpannableStringBuilder linkifySpannable(SpannableStringBuilder oldText, Context context, CharSequence text,
                                           int linkTextColor, float textSize, OnLinkClickListener listener) {

        // Linkify marks a SpannableString copy, so its URLSpans never land on oldText; spans
        // chosen below are set on oldText at the same offsets, which match because the copy has
        // the same characters.
        SpannableStringBuilder stringBuilder = oldText;
        SpannableString stringSpannable = new SpannableString(stringBuilder);

        String rawText = stringSpannable.toString();

        if (rawText.contains("@")) {
            if (mentionPattern == null) {
                mentionPattern = Pattern.compile("@[\\w\\p{InCJKUnifiedIdeographs}-]{1,26}");
            }
            Linkify.addLinks(stringSpannable, mentionPattern, userScheme);
        }

        if (rawText.contains("#")) {
            if (topicPattern == null) {
                topicPattern = Pattern.compile("#[^#]+#");
            }
            Linkify.addLinks(stringSpannable, topicPattern, subjectScheme);
        }

        if (emojiPattern == null) {
            emojiPattern = Pattern.compile("\\[\\w+\\]");
        }

        Linkify.addLinks(stringSpannable, emojiPattern, emojiScheme);

        URLSpan[] spans = stringSpannable.getSpans(0, stringSpannable.length(), URLSpan.class);
        for (URLSpan item : spans) {
            int start = stringSpannable.getSpanStart(item);
            int end = stringSpannable.getSpanEnd(item);
            // A prefix as long as the emoji scheme is cut from every URL, and the startsWith test
            // then keeps only emoji matches.
            String url = item.getURL().substring(emojiScheme.length());
            if (item.getURL().startsWith(emojiScheme) && EmojiMap.emojiIds.containsKey(url)) {
                int id = EmojiMap.emojiIds.get(url);
                if (id > 0) {
                    stringBuilder.setSpan(new EmojiSpan(context, id, (int) textSize, 1, (int) textSize), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // Only topic and mention URLs become clickable here, so an emoji code missing from
            // EmojiMap stays plain text, unlike in linkify and linkifyText.
            if (item.getURL().startsWith(subjectScheme) || item.getURL().startsWith(userScheme)) {
                stringBuilder.setSpan(new ClickableLinkSpan(context, item.getURL(), linkTextColor, listener), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return stringBuilder;
    }

    private static SpannableStringBuilder linkifyText(Context context, CharSequence text,
                                                      int linkTextColor, float textSize, OnLinkClickListener listener) {
        // Output spans go on this builder while Linkify marks the separate SpannableString, so its
        // URLSpans do not reach the result.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        SpannableString spannable = new SpannableString(text);
        String rawText = spannable.toString();

        if (rawText.contains("@")) {
            if (mentionPattern == null) {
                mentionPattern = Pattern.compile("@[\\w\\p{InCJKUnifiedIdeographs}-]{1,26}");
            }
            Linkify.addLinks(spannable, mentionPattern, userScheme);
        }

        if (rawText.contains("#")) {
            if (topicPattern == null) {
                topicPattern = Pattern.compile("#[^#]+#");
            }
            Linkify.addLinks(spannable, topicPattern, subjectScheme);
        }


        if (emojiPattern == null) {
            emojiPattern = Pattern.compile("\\[\\w+\\]");
        }

        Linkify.addLinks(spannable, emojiPattern, emojiScheme);

        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan item : spans) {
            int start = spannable.getSpanStart(item);
            int end = spannable.getSpanEnd(item);

            if (item.getURL().startsWith(TextLinkifier.emojiScheme)
                    && EmojiMap.emojiIds.containsKey(item.getURL().substring(emojiScheme.length()))) {
                int id = EmojiMap.emojiIds.get(item.getURL().substring(emojiScheme.length()));
                if (id > 0) {
                    stringBuilder.setSpan(new EmojiSpan(context, id, (int) textSize, 1, (int) textSize), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                // Every match not resolved to a known emoji, including unknown emoji codes,
                // becomes a ClickableLinkSpan.
                stringBuilder.setSpan(new ClickableLinkSpan(context, item.getURL(), linkTextColor, listener), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return stringBuilder;
    }

    /**
     * Receives the whole URL with its scheme prefix, e.g. subject#news#, so a handler can tell the
     * kinds apart by prefix.
     */
    public interface OnLinkClickListener {
        void OnClick(String url);
    }
}
