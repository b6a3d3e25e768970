/*
 * A span that draws its range in a resolved link color, with no underline, background tint or
 * shadow, and on a click passes its stored link text to an optional
 * TextLinkifier.OnLinkClickListener. SpanLinkMovementMethod sets its pressed flag during touches.
 */
package com.ralrora.v6.style.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ralrora.v6.R;

/**
 * ClickableSpan
 */
class ClickableLinkSpan extends ClickableSpan implements View.OnClickListener {
    private boolean pressed;
    public int linkColor = 0xffeeeeee;
    String linkText;
    TextLinkifier.OnLinkClickListener listener;
    Context context;

    /**
     * linkColor here is a color resource id, resolved through the context's resources; the value
     * -100 selects R.color.text_blue1 instead.
     */
    public ClickableLinkSpan(Context context, String linkText, int linkColor,
                             TextLinkifier.OnLinkClickListener listener) {
        this.context = context;
        this.linkText = linkText;
        this.listener = listener;
        if(linkColor != -100)
            this.linkColor = context.getResources().getColor(linkColor);
        else
            this.linkColor = context.getResources().getColor(R.color.text_blue1);
    }

    public void setPressed(boolean isSelected) {
        pressed = isSelected;
    }

    @Override
    public void onClick(View view) {
        view.setTag("false");
        if (listener != null) {
            listener.OnClick(linkText);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the platform's default link look: the text is drawn in linkColor over the
        // transparent system color, with the underline and shadow removed.
        ds.setColor(linkColor);
        ds.bgColor = context.getResources().getColor(android.R.color.transparent);
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }
}
