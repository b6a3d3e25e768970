/*
 * Generic holder of a wrapped message, with a default view type of 0 and an abstract list summary.
 */
package com.ralrora.im.chat.model;

import android.content.Context;
import android.text.SpannableStringBuilder;

public abstract class MessageWrapper<T> {
    protected final String defaultText = "Message";
    T message;

    public T getMessage() {
        return message;
    }

    /**
     * Subclasses override this. The value 0 falls to the factory's default text layout.
     */
    public int getViewType(){
        return 0;
    }

    public abstract SpannableStringBuilder buildText(Context context);
}
