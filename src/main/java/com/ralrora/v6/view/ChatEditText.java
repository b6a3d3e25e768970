/*
 * Edit text whose soft-keyboard Enter key reports the send action and is allowed to trigger it,
 * done by rewriting the EditorInfo flags after the superclass fills them in.
 */
package com.ralrora.v6.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public class ChatEditText extends android.support.v7.widget.AppCompatEditText {

    public ChatEditText(Context context) {
        super(context);
    }

    public ChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        //将回车键动作替换为发送，并允许回车键触发动作
        int action = outAttrs.imeOptions & EditorInfo.IME_MASK_ACTION;
        // The test is bitwise, so any action sharing SEND's bit passes: SEND, NEXT, DONE and
        // PREVIOUS.
        if ((action & EditorInfo.IME_ACTION_SEND) != 0) {
            // action was masked out of imeOptions, so XOR clears exactly the action bits and
            // leaves the other flags.
            outAttrs.imeOptions ^= action;
            outAttrs.imeOptions |= EditorInfo.IME_ACTION_SEND;
        }
        if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            // Clearing this flag lets Enter perform the action instead of being left to the
            // editor.
            outAttrs.imeOptions &= (~EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        }

        return connection;
    }
}
