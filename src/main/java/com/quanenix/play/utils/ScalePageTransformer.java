/*
 * A ViewPager page transformer that shrinks pages as they move away from the centre position, to
 * no less than 85%.
 */
package com.quanenix.play.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        float mScaleMin = 0.85f;
        // For example, position 0.1 gives 0.9, and position 0.5 gives max(0.85, 0.5) = 0.85.
        float scaleFactr = Math.max(mScaleMin, 1 - Math.abs(position));


        // Pages beyond -1 are left at whatever scale they last had, while pages at 1 or more are
        // set to 0.85.
        if (position < -1){//移动到边时
            //不做操作
        }else if (position < 0){
            //左移
            view.setScaleY(scaleFactr);
            view.setScaleX(scaleFactr);
        }else if(position>=0&&position<1){  //由小变大
            view.setScaleX(scaleFactr);
            view.setScaleY(scaleFactr);
        }else if (position>=1){
            view.setScaleX(scaleFactr);
            view.setScaleY(scaleFactr);

        }

    }
}
