/*
 * An EditText that installs its input filters at construction: the EmojiInputFilter filter, an
 * optional length limit, and a filter that calls back when a single "#" or "@" is entered. Filters
 * run in array order, each getting the previous one's output. The constructor that takes only a
 * Context installs only the EmojiInputFilter filter, so neither the length limit nor the "#"/"@"
 * callback applies there.
 */
package com.ralrora.v6.style.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import com.ralrora.v6.R;

/**
 * 可以阻止表情的editText
 */
public class ContainsEmojiEditText extends AppCompatEditText {
private Context context;

    /**
     * Callbacks fired from the input filter when exactly "#" or "@" is inserted in one edit.
     */
    public interface OnTopicAndAtInputListener {
        void onTopicInput();

        void onAtInput();
    }

        /**
         * When null, "#" and "@" pass through with no callback.
         */
        private OnTopicAndAtInputListener listener;

    public void setOnTopicAndAtInputListener(OnTopicAndAtInputListener listener) {
        this.listener = listener;
    }

public ContainsEmojiEditText(Context context) {
        super(context);
        this.context = context;
        setFilters(new InputFilter[]{EmojiInputFilter.create()});
        }

        public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyAttributes(context, attrs);
        }

        public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        applyAttributes(context, attrs);
        }

private void applyAttributes(Context context, AttributeSet attrs) {
        // This also reads android:maxLength, because setFilters replaces every filter the super
        // constructor installed, including its length filter.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ContainsEmojiEditText);

        // -1 marks the attribute as absent; a LengthFilter is added only for values of 0 or more.
        final int maxLength = array.getInt(R.styleable.ContainsEmojiEditText_android_maxLength, -1);

        if (maxLength >= 0) {
        setFilters(new InputFilter[]{
        EmojiInputFilter.create(),
                new InputFilter.LengthFilter(maxLength),
                getInputFilterProhibitTopic()
        });
        } else {
        setFilters(new InputFilter[]{
                EmojiInputFilter.create(),
                getInputFilterProhibitTopic()
        });
        }

        array.recycle();
        }

    /**
     * Each call returns a new lambda around filterTopicAndAt, so each instance has no state of its
     * own and reads the current listener when it runs.
     */
    public InputFilter getInputFilterProhibitTopic() {
        InputFilter mInputFilter = (source, start, end, dest, dstart, dend) -> {
            source = filterTopicAndAt(source, start, end, dest, dstart, dend);
            return source;
        };
        return mInputFilter;
    }

    /**
     * Only an exact one-character match counts: pasting "a#" triggers nothing. Returning the same
     * text keeps the insertion unchanged; the callback only observes it.
     */
    private CharSequence filterTopicAndAt(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.toString().equals("#")) {
            if (listener != null) {
                listener.onTopicInput();
                return "#";
            }
        }

        if (source.toString().equals("@")) {
            if (listener != null) {
                listener.onAtInput();
                return "@";
            }
        }
        return source;
    }

}
