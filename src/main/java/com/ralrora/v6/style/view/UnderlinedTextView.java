/*
 * An AppCompatTextView that sets up a b_2 object from Underline attributes and a parsed color. It
 * passes the object the size on each size change. It gives the object the canvas after the text
 * has drawn.
 */
package com.ralrora.v6.style.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.github.florent37.mylittlecanvas.a.b_2;
import com.ralrora.v6.R;

public class UnderlinedTextView extends AppCompatTextView {

    /**
     * Set up in the constructor, sized in onSizeChanged and given the canvas in onDraw.
     */
    final b_2 underline = new b_2();

    public UnderlinedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Defaults: left 0 and height 1 px. No end or margin top is read here.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Underline, defStyleAttr, 0);
        int left = array.getDimensionPixelSize(R.styleable.Underline_underline_left, 0);
        int height = array.getDimensionPixelSize(R.styleable.Underline_underline_height, 1);
        array.recycle();

        underline.a(0.0F)
                .d(left)
                .h(height)
                .a(Color.parseColor("#e5e5e5"));
    }

    public UnderlinedTextView(Context context) {
        // The shorter constructors delegate here so every path reads the attributes.
        this(context, null);
    }

    public UnderlinedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Width and height are passed again on each resize, along with the two boolean calls.
        underline.a(false)
                .b(false)
                .g(w)
                .i(h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Unlike UnderlinedEditView, this runs after super.onDraw, so it comes after the text is
        // drawn.
        underline.b(canvas);
    }
}
