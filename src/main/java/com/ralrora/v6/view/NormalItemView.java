/*
 * Builds a settings-style row by inflating item_normal_layout into itself and filling a start
 * title, an end title and an end icon from XML attributes; each is shown only when given. Later
 * calls to the setters override those values and force the start or end view visible. setChecked
 * toggles the end view's selected state.
 */
package com.ralrora.v6.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ralrora.v6.R;

public class NormalItemView extends RelativeLayout{

    private AppCompatTextView startTitleView;
    private AppCompatTextView endTitleView;

    /**
     * Adds nothing to the default; the children already exist because init inflates them in every
     * constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }


    public NormalItemView(Context context) {
        this(context,null);
    }

    public NormalItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NormalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Reached only on API 21 and up, where RelativeLayout has the four-argument constructor.
     */
    @TargetApi(21)
    public NormalItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attaches the inflated children to this view, so the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.item_normal_layout,this,true);
        startTitleView = findViewById(R.id.start_title);
        endTitleView = findViewById(R.id.end_title);
        // Attributes are read by raw index: 2 as the start title, 1 as the end title and 0 as the
        // end icon resource, so these indices must follow the order of R.styleable.NormalItemView.
        // The array is recycled as soon as they are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NormalItemView, defStyleAttr, 0);
        String startTitle = typedArray.getString(2);
        String endTitle = typedArray.getString(1);
        int endIcon = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        if (!TextUtils.isEmpty(startTitle)) {
            startTitleView.setText(startTitle);
            startTitleView.setVisibility(VISIBLE);
        }

        if (!TextUtils.isEmpty(endTitle)) {
            endTitleView.setText(endTitle);
            endTitleView.setVisibility(VISIBLE);
        }

        // A missing icon reads as 0 and leaves the end view as the layout declared it; otherwise
        // the icon is set as the end drawable, which is mirrored in right-to-left layouts.
        if(endIcon != 0){
            endTitleView.setVisibility(VISIBLE);
            endTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,endIcon,0);
        }
    }

    public void setChecked(boolean checked){
        // Only the selected state changes; how it looks depends on the end view's state-aware
        // drawables or colours.
        endTitleView.setSelected(checked);
    }

    public void setEndOfIcon(int iconId){
        endTitleView.setVisibility(VISIBLE);
        endTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,iconId,0);
    }

    public void setStartTitle(String startTitle) {
        startTitleView.setText(startTitle);
        startTitleView.setVisibility(VISIBLE);
    }

    public void setEndTitle(String endTitle) {
        endTitleView.setText(endTitle);
        endTitleView.setVisibility(VISIBLE);
    }
}
