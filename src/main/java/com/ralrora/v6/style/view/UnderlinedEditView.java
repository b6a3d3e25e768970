/*
 * An AppCompatEditText that sets up a b_2 object from Underline attributes, including an end value
 * and a margin top, plus a parsed color. It passes the object the size on each size change. In
 * onDraw it hands the object the canvas before the text view draws itself.
 */
package com.ralrora.v6.style.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.github.florent37.mylittlecanvas.a.b_2;
import com.ralrora.v6.R;

public class UnderlinedEditView extends AppCompatEditText{

    /**
     * Set up in the constructor, sized in onSizeChanged and given the canvas in onDraw.
     */
    final b_2 underline = new b_2();


    public UnderlinedEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Defaults: left 0, end 0, height 1 px, and margin top 1 px, which differs from the 0
        // default used in the layouts.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Underline, defStyleAttr, 0);
        final int left = array.getDimensionPixelSize(R.styleable.Underline_underline_left, 0);
        final int end = array.getDimensionPixelSize(R.styleable.Underline_underline_end, 0);
        final int height = array.getDimensionPixelSize(R.styleable.Underline_underline_height, 1);
        final int marginTop = array.getDimensionPixelSize(R.styleable.Underline_underline_margin_top, 1);
        array.recycle();

        underline
                .a(0.0F)
                .d(left)
                .e(end)
                .h(height)
                .f(marginTop)
                .a(Color.parseColor("#e5e5e5"));
    }

    public UnderlinedEditView(Context context) {
        // The shorter constructors delegate here so every path reads the attributes.
        this(context, null);
    }

    public UnderlinedEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The boolean calls and the new width and height are passed on every resize.
        underline.a(false)
                .b(false)
                .g(w)
                .i(h);
    }

    @Override
    protected void onDraw(Canvas canvas) {


        // This call comes before super.onDraw, so the text view's own drawing is painted on top of
        // whatever b draws.
        underline.b(canvas);

        super.onDraw(canvas);

    }
}
