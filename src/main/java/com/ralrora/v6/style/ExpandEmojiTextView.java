/*
 * ExpandTextView subclass that reads the same emoji attributes as EmojiTextView from the
 * ExpandEmojiTextView styleable and keeps them in fields. It inherits the collapse and expand
 * behaviour unchanged, and unlike EmojiTextView it sets no movement method of its own.
 */
package com.ralrora.v6.style;

import com.ralrora.v6.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.regex.Pattern;

public class ExpandEmojiTextView extends ExpandTextView {

  private int emojiSize;
  private int textSize;
  private int emojiAlignment;
  private int emojiTextStart = 0;
  private int emojiTextLength = -1;
  private boolean useSystemDefault = false;
  private String emojiRegex = "\\[\\w+\\]";
  private Pattern emojiPattern = Pattern.compile(emojiRegex);

  public ExpandEmojiTextView(Context context) {
    super(context);
    applyAttributes(null);
  }

  public ExpandEmojiTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(attrs);
  }

  public ExpandEmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyAttributes(attrs);
  }

  /**
   * Runs after the ExpandTextView constructor, so getTextSize reflects the XML textSize. When
   * attributes are absent, emoji size defaults to the text size, alignment to 1, text start to 0
   * and text length to -1.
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
    setText(getText());
  }

  /**
   * Storing the size alone does not redraw anything; passing the current text to super.setText
   * lays it out again.
   */
  public void setEmojiconSize(int pixels) {
    emojiSize = pixels;
    super.setText(getText());
  }

  /**
   * Only records the flag; the current text is not laid out again.
   */
  public void setUseSystemDefault(boolean useSystemDefault) {
    this.useSystemDefault = useSystemDefault;
  }

}
