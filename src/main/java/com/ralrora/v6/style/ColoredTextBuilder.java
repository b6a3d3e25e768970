/*
 * Appends text padded with narrow no-break spaces to a caller-supplied SpannableStringBuilder and
 * covers the padded run with a RoundedTagSpan built from the stored colour and two parsed hex
 * colours. Two plain spaces then separate consecutive tags.
 */
package com.ralrora.v6.style;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class ColoredTextBuilder {

  private final SpannableStringBuilder builder;
  private final int color;
  private final String colorHex;

  public ColoredTextBuilder(SpannableStringBuilder builder, int color, String hex) {
    this.builder = builder;
    this.color = color;
    this.colorHex = hex;
  }

  public void appendColored(String str, String fillHex) {
    // 两侧各补两个窄不换行空格
    String suffix = "\u202f\u202f" + str + "\u202f\u202f";
    builder.append(suffix);
    // The span starts where the padded text begins, and the end expression reduces to
    // builder.length(), so the span covers exactly the padded run and not the trailing spaces
    // added afterwards.
    builder.setSpan(
        new RoundedTagSpan(color, Color.parseColor(colorHex), Color.parseColor(fillHex)),
        builder.length() - suffix.length(),
        builder.length() - suffix.length() + suffix.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    builder.append("  ");
  }

  public CharSequence getBuilder() {
    return builder;
  }
}
