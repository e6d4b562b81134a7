/*
 * Static animation helpers for coins, image flips, slide-ins and scale pops, mixing ViewAnimator,
 * ObjectAnimator/AnimatorSet and the older view Animation API. flyCoinToPanel moves a reusable
 * coin along a curve into a CoinPanel, updates the panel, then puts the coin back. flipImageFrame
 * swaps an image between two horizontal squash halves, and CardChipAnimator also calls it.
 * slideInPair chains into bounceScale, and the class keeps no state beyond the frame resource
 * table.
 */
package com.quanenix.play.utils.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.ui.view.CoinPanel;

public class GoldAnimator {

    /**
     * 硬币沿曲线飞到金币面板的动画
     */
    public static void flyCoinToPanel(View coin, CoinPanel panel, int num, boolean type) {
        // getRandomLoc gives a point inside the panel; adding the panel's x/y moves it into the
        // panel's parent space, which the coin's getX/getY must share for the path to land on the
        // panel.
        float[] pos = panel.getRandomLoc();
        float[] goLoc = {pos[0] + panel.getX(), pos[1] + panel.getY()};
        float startX = coin.getX(), startY = coin.getY();
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits at the horizontal midpoint but at the start height, so the coin
        // leaves roughly level and bends toward the target, e.g. start (0,500) and target
        // (400,100) give control (200,500).
        path.quadTo((goLoc[0] + startX) / 2, startY, goLoc[0], goLoc[1]);
        coin.setAlpha(1f);
        ViewAnimator.animate(coin)
                .path(path)
                .interpolator(new LinearInterpolator())
                .duration(600)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        // pos stays in panel coordinates for drawGold. After the panel updates,
                        // the coin is hidden and put back at its start so the same view can be
                        // thrown again.
                        panel.drawGold(type, pos);
                        panel.addNum(num);
                        coin.setAlpha(0f);
                        coin.setX(startX);
                        coin.setY(startY);
                    }
                })
                .start();
    }

    /**
     * Frame table indexed by flipImageFrame's position; positions outside it leave the image
     * unchanged.
     */
    public static final int[] frameResIds = new int[]{};

    /**
     * 翻转图片并切换到指定帧
     */
    public static void flipImageFrame(ImageView img, final int position) {
        // The first half squashes the width from 1 to 0 about the center over 200 ms while the
        // height stays the same.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1, 0f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(200);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The image is swapped while the view has zero width, then a second 200 ms set
                // stretches it back, so a full flip takes about 400 ms.
                if (position >= 0 && position < frameResIds.length) img.setImageResource(frameResIds[position]);
                AnimationSet set = new AnimationSet(true);
                set.addAnimation(new ScaleAnimation(0, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
                animation.setInterpolator(new AccelerateDecelerateInterpolator());
                set.setDuration(200);
                img.startAnimation(set);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        img.startAnimation(set);
    }

    /**
     * 两个View从两侧滑入，结束后弹出第三个View
     */
    public static void slideInPair(View left, View right, View raido) {
        // The offsets are set before start so both views are off their rest positions from the
        // first frame instead of flashing in place.
        ViewCompat.setTranslationX(left,-250f);
        ViewCompat.setTranslationX(right,250f);
        // Both views animate in one chain that shares the interpolator, duration and stop
        // listener.
        ViewAnimator.animate(left)
                .translationX(-250f, 0f)
                .andAnimate(right)
                .translationX(250f, 0f)
                .interpolator(new AccelerateInterpolator())
                .duration(300)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        // The third view pops only after the slide-in ends, over one second.
                        bounceScale(raido, 1000);
                    }
                })
                .start();
    }

    /**
     * 移动view到目标
     */
    public static void moveViewToTarget(View view, View to, AnimationListener.Stop callBack) {
        // Screen coordinates let the two views sit in different parents. The view shrinks to
        // nothing while moving, and callBack runs on stop.
        int[] fromLoc = new int[2], toLoc = new int[2];
        view.getLocationOnScreen(fromLoc);
        to.getLocationOnScreen(toLoc);
        ViewAnimator.animate(view)
                .scale(1f, 0f)
                .translationX(0, toLoc[0] - fromLoc[0])
                .translationY(0, toLoc[1] - fromLoc[1])
                .interpolator(new AccelerateInterpolator())
                .duration(500)
                .onStop(callBack)
                .start();
    }

    /**
     * 左右来回晃动
     */
    public static void wobbleTranslation(View view) {
        // Shifts 5 px right and back every 350 ms without end; the animator is not returned, so
        // nothing here can stop it.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, 5f);
        objectAnimator.setDuration(350);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator.start();
    }

    /**
     * 缩放弹出的动画
     */
    public static void bounceScale(View view, long time) {
        // Both axes share keyframes 0, 1.7, 0.9, 1 over time milliseconds, giving an overshoot
        // that then settles.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.0f, 1.7f, 0.9f, 1f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.0f, 1.7f, 0.9f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.setDuration(time);
        animatorSet.playTogether(objectAnimatorX, objectAnimatorY);
        animatorSet.start();
    }

    /**
     * 膨胀和回缩
     */
    public static void popEffect(View view) {
        // Grows to 1.6, dips to 0.8, then settles at 1 over 700 ms.
        ViewAnimator.animate(view)
                .scale(1.6f, 0.8f, 1f)
                .interpolator(new AccelerateInterpolator())
                .duration(700)
                .start();
    }

    /**
     * 按序号 1-5 返回对应文字，其余返回空串
     */
    public static String getTextByIndex(int index) {
        // Indexes outside 1–5 match no case and return the initial value.
        String text = "";
        switch (index) {
            case 1:
                text = "";
                break;
            case 2:
                text = "";
                break;
            case 3:
                text = "";
                break;
            case 4:
                text = "";
                break;
            case 5:
                text = "";
                break;
        }
        return text;
    }
}
