package com.ralrora.core.ui.widgets.textview.stv;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;

import com.ralrora.core.ui.widgets.textview.stv.span.CircleSpan;
import com.ralrora.core.ui.widgets.textview.stv.span.RoundRectSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用SpanItem来做富文本
 */
public class SpannableTextView extends AppCompatTextView {

    /**
     * Items in display order. Their texts are joined end to end when applySpans runs.
     */
    private List<SpanItem> spans;

    Context context;

    private void initSpans() {
        spans = new ArrayList<>();
        //用控件字号作为SpanItem的默认字号
        SpanItem.defaultTextSize = (int) this.getTextSize();
    }

    public SpannableTextView(Context context) {
        super(context);
        this.context = context;
        initSpans();
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSpans();
    }

    public SpannableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initSpans();
    }

    /**
     * 添加Span
     */
    public void addSpan(SpanItem item) {
        spans.add(item);
    }

    public void addSlice(SpanItem item) {
        addSpan(item);
    }

    /**
     * 获取Span，位置越界时返回null
     */
    public SpanItem getSpan(int position) {
        if (position >= 0 && position < spans.size()) return spans.get(position);
        return null;
    }

    /**
     * 开始对添加的字进行增加样式
     * 应用样式
     */
    public void applySpans() {

        StringBuilder sb = new StringBuilder();
        for (SpanItem item : spans) {
            sb.append(item.getText());
        }
        String str = sb.toString();

        SpannableString spannableString = new SpannableString(str);

        int start = 0;
        int end = 0;
        // Each item covers the range right after the one before it. For example, "ab" and "cde"
        // give the ranges [0,2) and [2,5). An empty text gives a zero-length range.
        for (SpanItem item : spans) {
            end = start + item.getText().length();
            //应用样式
            applySpanStyles(item, spannableString, start, end);
            start = end;
        }
        //将文本放入控件内
        setText(spannableString);
    }


    /**
     * 应用样式
     */
    private void applySpanStyles(SpanItem item, SpannableString ss, int start, int end) {
        if (item.isSubscript()) {
            ss.setSpan(new SubscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (item.isSuperscript()) {
            ss.setSpan(new SuperscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //中划线
        if (item.isStrikethrough()) {
            ss.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (item.isUnderline()) {
            ss.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (item.getClickListener() != null) {
            ss.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Clickable text takes the link colour and is underlined only when the item
                    // itself asks for it.
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(item.isUnderline());
                }

                @Override
                public void onClick(View widget) {
                    widget.invalidate();
                    item.getClickListener().onSpanClick(widget, item);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without a movement method the TextView does not deliver touches to ClickableSpan, so
            // onClick would never fire.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (item.getImageRes() != 0) {
            // The resource id comes from the value shared by all builders, read when the item was
            // built.
            ss.setSpan(
                    new ImageSpan(this.context, item.getImageRes()),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //重置共享的图片资源
            new SpanItem.Builder("").setImageRes(0);
        }
        if (item.isRoundBackground()) {
            ss.setSpan(
                    new RoundRectSpan(item.getBackgroundColor(), item.getTextColor(), item.getRoundRadius()),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (item.isCircleBackground()) {
            ss.setSpan(
                    new CircleSpan(item.getBackgroundColor(), item.getTextColor(), item.getCircleRadius()),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ss.setSpan(new StyleSpan(item.getStyle()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(item.getTextSize()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This scales whatever size AbsoluteSizeSpan set. The default scale of 1.0 leaves it
        // unchanged.
        ss.setSpan(new RelativeSizeSpan(item.getScale()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(item.getTextColor()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // -1 is 0xFFFFFFFF, the same value as Color.WHITE, which is the Builder's default. A
        // default background therefore adds no span.
        if (item.getBackgroundColor() != -1)
            ss.setSpan(new BackgroundColorSpan(item.getBackgroundColor()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 移除所有的span
     */
    public void clearSpans() {
        // The list is replaced rather than cleared, so a list obtained earlier is left unchanged.
        spans = new ArrayList<>();
        setText("");
    }

    public void clear() {
        clearSpans();
    }

    public void reset() {
        clearSpans();
    }

    public void flush() {
        applySpans();
    }

    public void display() {
        applySpans();
    }

    public void apply() {
        applySpans();
    }

    public void show() {
        applySpans();
    }

    public void showSpans() {
        applySpans();
    }
}
