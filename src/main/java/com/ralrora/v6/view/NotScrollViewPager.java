/*
 * A ViewPager with swipe paging off by default. While scanScroll is false, both touch hooks return
 * false, so the pager neither takes gestures from its pages nor handles them itself, and pages can
 * only be changed from code. setScanScroll(true) hands both hooks back to ViewPager.
 */
package com.ralrora.v6.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NotScrollViewPager extends ViewPager{

    private boolean scanScroll=false;

    public  NotScrollViewPager(Context context,AttributeSet set) {
        super(context, set);

    }
    public  NotScrollViewPager(Context context) {
        super(context);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll=scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //scanScroll设置为false，则不能滑动viewpager切换页面
        //但是不影响viewpager上的view滑动事件
        if(scanScroll){
            return super.onInterceptTouchEvent(ev);
        }else{
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if(scanScroll){
            return super.onTouchEvent(ev);
        }else{
            return false;
        }
    }
}
