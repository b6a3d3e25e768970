/*
 * AppCompatTextView that reads emoji sizing attributes from the ExpandEmojiTextView styleable at
 * construction. It makes clickable spans respond to taps and routes content through TextLinkifier
 * with a fixed link colour resource. Each constructor calls super before applyAttributes, so
 * getTextSize already reflects any XML textSize when the defaults are taken.
 */
package com.ralrora.v6.style;

import com.ralrora.v6.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import com.ralrora.v6.style.utils.TextLinkifier;

import java.util.regex.Pattern;

public class EmojiTextView extends AppCompatTextView {

  private int emojiSize;
  private int textSize;
  private int emojiAlignment;
  private int emojiTextStart = 0;
  private int emojiTextLength = -1;
  private boolean useSystemDefault = false;
  private String emojiRegex = "\\[\\w+\\]";
  private Pattern emojiPattern = Pattern.compile(emojiRegex);

  public EmojiTextView(Context context) {
    super(context);
    applyAttributes(null);
  }

  public EmojiTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(attrs);
  }

  public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyAttributes(attrs);
  }

  /**
   * Without attributes the emoji size falls back to the current text size. With attributes, each
   * one has its own default, and the TypedArray is recycled once all are read.
   */
  private void applyAttributes(AttributeSet attrs) {
    textSize = (int) getTextSize();
    if (attrs == null) {
      emojiSize = (int) getTextSize();
    } else {
      TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandEmojiTextView);
      emojiSize = (int) a.getDimension(R.styleable.ExpandEmojiTextView_emojiconSize, getTextSize());
      emojiAlignment = a.getInt(R.styleable.ExpandEmojiTextView_emojiconAlignment, 1);
      emojiTextStart = a.getInteger(R.styleable.ExpandEmojiTextView_emojiconTextStart, 0);
      emojiTextLength = a.getInteger(R.styleable.ExpandEmojiTextView_emojiconTextLength, -1);
      useSystemDefault = a.getBoolean(R.styleable.ExpandEmojiTextView_emojiconUseSystemDefault, useSystemDefault);
      a.recycle();
    }
    // Re-applies the existing text after the fields are set; LinkMovementMethod is what lets
    // ClickableSpans in the text receive taps.
    setText(getText());
    setMovementMethod(LinkMovementMethod.getInstance());
  }

  public void setContent(CharSequence content) {
    TextLinkifier.setLinkifiedText(content, this, R.color.text_blue1, EmojiTextView::onTextClick);
  }

  /**
   * Same as setContent, except that the caller supplies the listener handed to TextLinkifier.
   */
  public void setContentWithClickListener(CharSequence content, TextLinkifier.OnLinkClickListener clickListener) {
    TextLinkifier.setLinkifiedText(content, this, R.color.text_blue1, clickListener);
  }

  private static void onTextClick(String url) {

  }

  public void setEmojiconSize(int pixels) {
    // Storing the size alone changes nothing on screen; passing the current text to super.setText
    // lays it out again.
    emojiSize = pixels;
    super.setText(getText());
  }

  public void setUseSystemDefault(boolean useSystemDefault) {
    this.useSystemDefault = useSystemDefault;
  }

}
