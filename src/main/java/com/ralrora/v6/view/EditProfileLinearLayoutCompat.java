/*
 * Linear layout that, while click mode is on, takes every touch for itself so its children never
 * receive them. Otherwise it uses default dispatch.
 */
package com.ralrora.v6.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class EditProfileLinearLayoutCompat extends LinearLayoutCompat {
	public EditProfileLinearLayoutCompat(Context context) {
		super(context);
	}

	public EditProfileLinearLayoutCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EditProfileLinearLayoutCompat(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**是否启用点击*/
	private boolean clickEnabled=false;

	/**
	 * 设置启用点击事件
	 * @param enable 点击
	 */
	public void setEnableClick(boolean enable){
		this.clickEnabled=enable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true even on ACTION_DOWN means children see nothing of the gesture.
		return clickEnabled?true:super.onInterceptTouchEvent(ev);
	}
}
