/*
 * A LinearLayoutCompat that sets up a b_2 object from its own UnderlineLinearLayout attributes and
 * a parsed color. It passes the object the view size whenever the size changes. It gives the
 * object the canvas in dispatchDraw once the children have drawn.
 */
package com.ralrora.v6.style.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;

import com.github.florent37.mylittlecanvas.a.b_2;
import com.ralrora.v6.R;

public class UnderlineLinearLayout extends LinearLayoutCompat {
     /**
      * Set up in the constructor, given the size in onSizeChanged and the canvas in dispatchDraw.
      */
     final b_2 underline = new b_2();
     private int underlineMarginTop;

public UnderlineLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
// This uses the UnderlineLinearLayout styleable, not Underline, so this layout needs its own
// underline_linearLayout_* attribute names.
final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UnderlineLinearLayout, defStyleAttr, 0);
final int left = array.getDimensionPixelSize(R.styleable.UnderlineLinearLayout_underline_linearLayout_left, 0);
// Height defaults to 1 px, while left and margin top default to 0.
final int height = array.getDimensionPixelSize(R.styleable.UnderlineLinearLayout_underline_linearLayout_height, 1);
        underlineMarginTop = array.getDimensionPixelSize(R.styleable.UnderlineLinearLayout_underline_linearLayout_margin_top, 0);
        array.recycle();

        underline.f(underlineMarginTop);
        underline
        .a(false)
        .b(false)
        .a(0.0F)
        .d(left)
        .h(height)
        .a(Color.parseColor("#e5e5e5"));
        }

/**
 * The shorter constructors delegate here, so every path reads the attributes.
 */
public UnderlineLinearLayout(Context context) {
        this(context, null);
        }

public UnderlineLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        }


@Override
protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Width and height are passed again on every resize so the stored size stays current.
        super.onSizeChanged(w, h, oldw, oldh);

        underline
        .g(w)
        .i(h);
        }

@Override
protected void onDraw(Canvas canvas) {
        // A ViewGroup may skip onDraw, so the canvas is handed over in dispatchDraw instead.
        super.onDraw(canvas);

        }

@Override
public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // This runs after super.dispatchDraw, so it follows the children's drawing.
        underline.b(canvas);
        }
        }
