package com.ralrora.core.ui.widgets.textview.stv;

import android.graphics.Color;
import android.graphics.Typeface;

import com.ralrora.core.ui.widgets.textview.stv.listener.SpanClickListener;

/**
 * 用这个Span进行富文本，可一段字符串
 * 当创建一个SpanItem的时候，就确定了样式
 *
 */
public class SpanItem {

    /**
     * 默认的TextSize，由SpannableTextView按控件字号设置
     */
    public static int defaultTextSize;

    /**
     * Read by each Builder when it is created, so changing it affects only Builders made
     * afterwards.
     */
    public static float defaultScale = 1.0f;

    private String text;//字符串
    /**
     * AbsoluteSizeSpan is built from this int without a dip flag, so the value is in pixels.
     */
    private final int textSize;//单位就是像素，因为默认就是像素
    private int textColor;//字体颜色
    private final int backgroundColor;//背景颜色
    private final float scale;//倍数
    private final int style;//字体样式
    private final boolean underline;//下划线
    private final boolean strikethrough;//中间划线
    private final boolean superscript;//上标
    private final boolean subscript;//下标
    private final SpanClickListener clickListener;//点击事件
    private final String tag;


    private final int imageRes;


    //是否展示圆角
    private final boolean roundBackground;
    //是否展示圆形
    private final boolean circleBackground;

    private int roundRadius;
    private int circleRadius;

    /**
     * 由Builder构建
     */
    public SpanItem(Builder builder) {
        this.text = builder.text;
        this.textSize = builder.textSize;
        this.textColor = builder.textColor;
        this.backgroundColor = builder.backgroundColor;
        this.scale = builder.scale;
        this.style = builder.style;
        this.underline = builder.underline;
        this.superscript = builder.superscript;
        this.subscript = builder.subscript;
        this.strikethrough = builder.strikethrough;
        this.clickListener = builder.clickListener;
        this.tag = builder.tag;
        // The image id comes from this builder, so it applies only to the item built from it.
        this.imageRes = builder.imageRes;
        this.roundBackground = builder.roundBackground;
        this.circleBackground = builder.circleBackground;
        this.roundRadius = builder.roundRadius;
        this.circleRadius = builder.circleRadius;
    }


    /**
     * 是否展示圆角
     */
    public boolean isRoundBackground() {
        return roundBackground;
    }

    public boolean isCircleBackground() {
        return circleBackground;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public int getCircleRadius() {
        return circleRadius;
    }

    /**
     * 静态的内部类，主要为外部类对象的属性赋值，
     * 将Builder对象作为返回值返回以便链式调用
     */
    public static class Builder {

        /**
         * Static and shared across all Builder instances and threads.
         */
        private static int defaultImageRes;

        private final String text;
        /**
         * Copied when the Builder is created. It therefore depends on which SpannableTextView was
         * constructed most recently.
         */
        private int textSize = SpanItem.defaultTextSize;
        private int textColor = Color.BLACK;
        /**
         * WHITE equals -1, and SpannableTextView skips the background span for -1.
         */
        private int backgroundColor = Color.WHITE;
        private float scale = SpanItem.defaultScale;
        private int style = Typeface.NORMAL;
        private boolean underline = false;
        private boolean strikethrough = false;
        private boolean superscript = false;
        private boolean subscript = false;
        private SpanClickListener clickListener;
        private String tag;
        private int imageRes;

        private boolean roundBackground;
        private boolean circleBackground;
        private int roundRadius;
        private int circleRadius;

        /**
         * 既然是String Span，那么就必须有String
         */
        public Builder(String text) {
            this.text = text;
        }


        /**
         * Sets the image id of this builder only, and returns this for chaining.
         */
        public Builder setImageRes(int resId) {
            this.imageRes = resId;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder textSize(int textSize) {
            return setTextSize(textSize);
        }

        public Builder textColor(int textColor) {
            return setTextColor(textColor);
        }

        public SpanItem build() {
            return new SpanItem(this);
        }
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public int getTextSize() {
        return this.textSize;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public float getScale() {
        return this.scale;
    }

    public int getStyle() {
        return this.style;
    }

    public boolean isUnderline() {
        return this.underline;
    }

    public boolean isSuperscript() {
        return this.superscript;
    }

    public boolean isStrikethrough() {
        return this.strikethrough;
    }

    public boolean isSubscript() {
        return this.subscript;
    }

    public SpanClickListener getClickListener() {
        return this.clickListener;
    }


    public int getImageRes() {
        return this.imageRes;
    }

}
