/*
 * TextView that, when content wraps past a line limit, shows a truncated copy ending in a
 * clickable "查看全部" label. A tap swaps in the full text ending in a clickable "收起" label.
 * buildCollapsedText measures the content with a StaticLayout and stores both versions in fields.
 * Each label's ClickableSpan hands the other version to TextLinkifier, so repeated taps toggle
 * between them, always with the same colour resource and the current clickListener.
 */
package com.ralrora.v6.style;

import com.ralrora.v6.R;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import com.ralrora.v6.style.utils.TextLinkifier;

/**
 * 可支持显示表情的内置链接的展开收起TextView
 */
public class ExpandTextView extends AppCompatTextView {

  /**
   * Rebuilt on each collapsing call; the click spans read these fields at tap time, so each span
   * can find the other version.
   */
  private SpannableStringBuilder expandedText, collapsedText;
  private TextLinkifier.OnLinkClickListener clickListener;

  public ExpandTextView(Context context) {
    super(context);
  }

  public ExpandTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ExpandTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * 设置文本，这里会自动判断行数，超出范围的话会显示 收起和查看全部链接
   */
  public void setContent(CharSequence content) {
    setContentWithLimit(6, content);
  }

  public void setContentWithLimit(int maxLine, CharSequence content) {
    // Null or empty content skips measuring and linkifying.
    if (TextUtils.isEmpty(content)) {
      setText(content);
      return;
    }
    // A limit of zero or less shows the full text with no collapse.
    if (maxLine > 0) {
      TextLinkifier.setLinkifiedText(buildCollapsedText(maxLine, content), this, R.color.text_blue1, clickListener);
    } else {
      TextLinkifier.setLinkifiedText(content, this, R.color.text_blue1, clickListener);
    }
  }

  /**
   * Read when text is set and again inside the toggle spans at tap time, so set it before
   * setContent.
   */
  public void setOnClickString(TextLinkifier.OnLinkClickListener clickListener) {
    this.clickListener = clickListener;
  }

  /**
   * 这里使用StaticLayout判断一下是否超过maxLine行
   */
  private SpannableStringBuilder buildCollapsedText(int maxLine, CharSequence content) {
    TextPaint textPaint = getPaint();

    // Wrapping is measured against the display width less 40dp rather than the view's own width,
    // so the result does not depend on the view having been measured yet.
    int width = getResources().getDisplayMetrics().widthPixels;
    width -= dpToPx(getContext(), 40);

    StaticLayout staticLayout = new StaticLayout(
        content, textPaint, width,
        Layout.Alignment.ALIGN_NORMAL, 1.f, 0.f, false);
    // 大于maxLine行就折叠
    if (staticLayout.getLineCount() > maxLine) {

      String suffixExpand = "\n收起";
      expandedText = new SpannableStringBuilder(content + suffixExpand);
      expandedText.setSpan(
          new ForegroundColorSpan(Color.parseColor("#f0a520")),
          (content + suffixExpand).length() - 2,
          (content + suffixExpand).length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      int index = staticLayout.getLineStart(maxLine) - 1;

      String suffix = "...\n查看全部";
      collapsedText = new SpannableStringBuilder(content.toString().substring(0, index - 1) + suffix);

      // 只有“查看全部”四个字可点击
      final int start0 = collapsedText.length() - 4;
      final int end0 = collapsedText.length();
      collapsedText.setSpan(new ClickableSpan() {
        @Override
        public void onClick(View widget) {
          TextLinkifier.setLinkifiedText(expandedText, ExpandTextView.this, R.color.text_blue1, clickListener);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
          ds.setColor(Color.parseColor("#f0a520"));
        }
      }, start0, end0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      // 只有“收起”两个字可点击
      final int start1 = expandedText.length() - 2;
      final int end1 = expandedText.length();
      expandedText.setSpan(new ClickableSpan() {
        @Override
        public void onClick(View widget) {
          TextLinkifier.setLinkifiedText(collapsedText, ExpandTextView.this, R.color.text_blue1, clickListener);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
          ds.setColor(Color.parseColor("#f0a520"));
        }
      }, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      return collapsedText;
    }
    return new SpannableStringBuilder(content);
  }

  public static int dpToPx(Context context, float dpValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before truncating rounds to the nearest pixel; for example, 15dp at density 1.5
    // gives 22.5 + 0.5 = 23.
    return (int) (dpValue * scale + 0.5f);
  }

}
