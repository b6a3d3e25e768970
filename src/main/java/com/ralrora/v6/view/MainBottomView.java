package com.ralrora.v6.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.ralrora.v6.R;

import java.lang.ref.SoftReference;

/**
 * A bottom tab item with its icon above its text, plus an unread marker.
 */
public class MainBottomView extends ConstraintLayout {
    private AppCompatImageView unReadCountImage;
    private AppCompatTextView textView;
    private SoftReference<Context> contextRef = null;
    private Drawable icon;
    private CharSequence text;

    public MainBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with attachToRoot true, so the returned view is this layout and the lookups
        // search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_main_bottom, this, true);
        unReadCountImage = view.findViewById(R.id.img_un_read_count);
        textView = view.findViewById(R.id.mainbottom_tv_text);
        contextRef = new SoftReference<>(context);
        // Without attrs, icon and text stay null, so onFinishInflate sets no drawable and an empty
        // text.
        if (attrs == null || contextRef == null) return;
        TypedArray typedArray = contextRef.get().obtainStyledAttributes(attrs, R.styleable.MainBottomView);
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0:
                    icon = typedArray.getDrawable(attr);
                    break;
                case 1:
                    text = typedArray.getText(attr);
                    break;
                default:
                    break;
            }
        }
    }

    public MainBottomView(Context context) {
        // Passes null attrs, so no icon or text is read from attributes.
        this(context, null);
    }

    public MainBottomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only for XML inflation, so instances built in code never get these
        // applied.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, icon, null, null);
        textView.setText(text);
    }

    public void setText(CharSequence text) {
        this.textView.setText(text);
    }

    /**
     * Only presence is shown; any positive count shows the same marker and the number itself is
     * not displayed.
     */
    public void setUnReadCount(int unReadCount) {
        if (unReadCount > 0) {
            unReadCountImage.setVisibility(VISIBLE);
        } else {
            unReadCountImage.setVisibility(GONE);
        }
    }
}
