/*
 * ViewPager whose scrolling can be switched off. While canScroll is false it neither intercepts
 * nor handles touches and ignores scrollTo, so the page offset stays where it is.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewpager extends ViewPager {

    /**
     * Defaults to true, so the pager behaves as a plain ViewPager.
     */
    private boolean canScroll = true;

    public NoScrollViewpager(Context pContext) {
        super(pContext);
    }

    public NoScrollViewpager(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        // When scrolling is disabled, the call is ignored and the current scroll offset is kept.
        if (canScroll) {
            super.scrollTo(x, y);
        }
    }
}
