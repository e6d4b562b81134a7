/*
 * Models a falling, spinning sprite. createFlake places it at a random x just above the top edge,
 * and start runs an 8-second animator that moves y from 0 down to yRange while turning it one full
 * rotation. Other code reads x, y, rotation and bitmap to draw it. Bitmaps are shared through a
 * static map keyed by width, which recyleBitmap recycles and empties.
 */
package com.quanenix.play.ui.view;

import android.graphics.Bitmap;

import com.nineoldandroids.animation.ValueAnimator;

import java.util.HashMap;
import java.util.Map;

public class Flake {
    float x,y ;
    float rotation;
    float yRange;
    int width;
    int height;
    Bitmap bitmap;

    /**
     * Keyed by width only. When a later flake has a width already in the map, the cached bitmap is
     * used and the new one is not stored.
     */
    static HashMap<Integer,Bitmap> bitmapMap = new HashMap<>();
    ValueAnimator animator = ValueAnimator.ofFloat(0, 1);

    private ValueAnimator.AnimatorUpdateListener mAnimatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // now runs from 0 to 1; at 0.5, for example, y is half of yRange and rotation is 180°.
            float now = (Float) animation.getAnimatedValue();
            y = yRange * now ;
            rotation = 360 * now ;
        }
    };

    Flake() {
        animator.addUpdateListener(mAnimatorUpdateListener);
        animator.setDuration(8000);
    }
   static Flake createFlake(float maxW, float maxH, Bitmap bitmap){
       Flake flake = new Flake();
       flake.yRange =maxH;
       flake.width= bitmap.getWidth();
       flake.height= bitmap.getHeight();
       // x lies in [0, maxW - width), so the flake fits horizontally; maxW 1080 and width 80 give
       // 0 up to 1000.
       flake.x= (float) Math.random()*(maxW- flake.width);
       // The starting y lies in (-2·height, -height]; height 40 gives values from just above -80
       // to -40. The animator resets y to 0 on its first update.
       flake.y= 0 - (flake.height + (float) Math.random()* flake.height);
       flake.bitmap = bitmapMap.get(flake.width);
       if (flake.bitmap==null){
           flake.bitmap = bitmap;
           bitmapMap.put(flake.width,flake.bitmap);
       }
       return flake;
   }

    public Flake start(){
        animator.start();
        return this;
    }
    public void cancle(){
        animator.cancel();
    }
    /**
     * Every cached bitmap is recycled, including any that live flakes still hold, so call this
     * only when no flake will be drawn again.
     */
    public static void recyleBitmap(){
        for (Map.Entry<Integer, Bitmap> entry : bitmapMap.entrySet()) {
            Integer key = entry.getKey();
            Bitmap value = entry.getValue();
            value.recycle();
        }
        bitmapMap.clear();
    }
}
