/*
 * Renders gender and age as one badge: a gender-coloured background, with a matching icon to the
 * left of the age text.
 */
package com.ralrora.yaymodule.view.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.ralrora.yaymodule.R;

public class SexAgeTextView extends AppCompatTextView {
    public SexAgeTextView(Context context) {
        super(context);
    }

    public SexAgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SexAgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSexAge(int gender,String age){
        // Starts with the lady icon. Only gender 0 switches to the man set, so any other value,
        // such as 1 or -1, is shown as lady.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_sex_lady);
        if (gender==0){
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_sex_man));
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_sex_man);
        } else {
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_sex_lady));
        }
        // setCompoundDrawables draws with the drawable's own bounds, so without them the icon
        // would have zero size and not appear.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        setCompoundDrawables(drawable,null,null,null);
        setText(age);
    }
}
