package com.ralrora.third.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.style.DynamicDrawableSpan;

/**
 * Draws an emoji drawable in text, scaled to size x size, with the given DynamicDrawableSpan
 * alignment. textSize (the size of the text around it) is not needed: size gives the drawn size.
 */
public class EmojiSpan extends DynamicDrawableSpan {
  private final Context context;
  private final int resourceId;
  private final int size;
  private Drawable drawable;

  public EmojiSpan(Context context, int resourceId, int size, int alignment, int textSize) {
    super(alignment);
    this.context = context;
    this.resourceId = resourceId;
    this.size = size;
  }

  @Override
  public Drawable getDrawable() {
    if (drawable == null) {
      drawable = ContextCompat.getDrawable(context, resourceId);
      if (drawable != null) {
        int height = size;
        int width = drawable.getIntrinsicHeight() > 0
            ? height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() : height;
        drawable.setBounds(0, 0, width, height);
      }
    }
    return drawable;
  }
}
