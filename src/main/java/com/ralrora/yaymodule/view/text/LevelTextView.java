/*
 * Displays a level string as a badge whose background is picked by matching the text.
 */
package com.ralrora.yaymodule.view.text;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ralrora.yaymodule.R;

public class LevelTextView extends AppCompatTextView {
    public LevelTextView(Context context) {
        super(context);
    }

    public LevelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LevelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLevelText(String level){
        // Null or empty text hides the view, but the code below still runs, giving it the low
        // background and empty text.
        if (TextUtils.isEmpty(level)){
            setVisibility(View.GONE);
        }
        else {
            setVisibility(View.VISIBLE);
        }
        // Matching is exact, so any value other than the two literals falls through to the low
        // background.
        if ("高级".equals(level)){
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_cream_level_high));
        } else if ("中级".equals(level)){
            setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_bg_cream_level_middle));
        } else {
            setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_bg_cream_level_low));
        }
        setText(level);

    }
}
