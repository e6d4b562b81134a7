/*
 * Gives pages a depth effect. Scale is 0.5 + 0.5 × (1 − |position|): 1 at the center and 0.5 at
 * ±1. Rotation is |position| × 30°, so 30° at ±1.
 */
package com.tmall.ultraviewpager.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * description：幻灯片动画切换效果
 */
public class UltraDepthScaleTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float scale = 1 - Math.abs(position);
        float deltaScale = 0.5f;
        float deltaRotationAngle = 30f;
        scale = (1 - deltaScale) + deltaScale * scale;
        float deltaRotation = Math.abs(position) * deltaRotationAngle;
        if (position <= 0) {
            // Shifting by −width × position × 0.19 pulls side pages toward the center; pages left
            // and right rotate in opposite directions, and pages beyond 1 keep their last values.
            page.setTranslationX(-page.getWidth() * position * 0.19F);
            page.setPivotY(page.getHeight() * 0.5F);
            page.setPivotX(page.getWidth() * 0.5F);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(deltaRotation);
        } else if (position <= 1) {// (0,1]
            page.setTranslationX(-page.getWidth() * position * 0.19F);
            page.setPivotY(page.getHeight() * 0.5F);
            page.setPivotX(page.getWidth() * 0.5F);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(-deltaRotation);
        }
    }
}
