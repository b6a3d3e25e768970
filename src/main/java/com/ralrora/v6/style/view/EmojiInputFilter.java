package com.ralrora.v6.style.view;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Drops emoji from typed or pasted text: surrogate pairs and the symbol and dingbat blocks.
 */
public class EmojiInputFilter implements InputFilter {

    public static InputFilter create() {
        return new EmojiInputFilter();
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        SpannableStringBuilder kept = null;
        // Backwards, so deleting a char leaves the positions still to visit unchanged.
        for (int i = end - 1; i >= start; i--) {
            if (isEmojiChar(source.charAt(i))) {
                if (kept == null) {
                    kept = new SpannableStringBuilder(source, start, end);
                }
                kept.delete(i - start, i - start + 1);
            }
        }
        return kept;
    }

    private static boolean isEmojiChar(char c) {
        return Character.isSurrogate(c)
                || (c >= 0x2600 && c <= 0x27BF)
                || (c >= 0x2B00 && c <= 0x2BFF)
                || (c >= 0xFE00 && c <= 0xFE0F)
                || c == 0x200D || c == 0x20E3;
    }
}
