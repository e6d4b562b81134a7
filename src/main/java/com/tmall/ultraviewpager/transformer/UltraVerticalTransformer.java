/*
 * Cancels the pager's horizontal shift and moves each page by position × height instead, so
 * position 1 sits one full height below.
 */
package com.tmall.ultraviewpager.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * des:滑梯动画切换效果
 */
public class UltraVerticalTransformer implements ViewPager.PageTransformer {
    // 当前纵向位移
    private float yPosition;

    @Override
    public void transformPage(View view, float position) {
        view.setTranslationX(view.getWidth() * -position);
        yPosition = position * view.getHeight();
        view.setTranslationY(yPosition);
    }
}
