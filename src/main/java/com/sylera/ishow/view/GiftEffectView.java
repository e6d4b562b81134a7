/*
 * Shows a gift banner that slides in, pops its count and plays a fireworks frame animation. show()
 * makes the view visible and starts a 300 ms slide from the left, also running createGiftAnimator,
 * which starts the count pop and fireworks itself. getEffectAnimator replays only the pop and
 * fireworks. playFadeOut moves the banner up and fades it, then leaves alpha at 0, which isHidden
 * and isVisibleEffect read as the hidden state.
 */
package com.sylera.ishow.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylera.ishow.R;

import java.util.ArrayList;

public class GiftEffectView extends LinearLayout {
    private ArrayList<AnimatorSet> animatorSets = new ArrayList<>();
    private View numLayout;
    private ImageView giftIcon;
    private ImageView fireworksView;

    public GiftEffectView(Context context) {
        super(context);
        this.initViews(context);
    }

    public GiftEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.layout_gift_effect_new_solnotor, this);
        this.numLayout = this.findViewById(R.id.layout_gift_num);
        this.giftIcon = (ImageView) this.findViewById(R.id.iv_gift_icon);
        this.fireworksView = (ImageView) this.findViewById(R.id.iv_fireworks);

    }

    public void show() {
        this.setVisibility(VISIBLE);
        AnimatorSet slideInAnimator = createSlideInAnimator();
        AnimatorSet clickEffectAnimator = createGiftAnimator();
        // Wraps the slide-in in a parent set and starts it; the count pop was already started
        // inside createGiftAnimator.
        this.playTogether(slideInAnimator);

    }

    public void playFadeOut() {
        // Passing true makes both parts share the decelerate interpolator set below, over 400 ms:
        // a 200 px move upward and a fade to transparent.
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation tranFadeout = new TranslateAnimation(0, 0, 0, -200);
        AlphaAnimation fadeAnim = new AlphaAnimation(1.0f, 0.0f);
        set.addAnimation(tranFadeout);
        set.addAnimation(fadeAnim);
        set.setDuration(400);
        set.setInterpolator(new DecelerateInterpolator());
        this.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onAnimationEnd(Animation animation) {
                // A view animation does not change the view's real properties, so alpha is set to
                // 0 here to keep the banner hidden after the animation ends.
                setAlpha(0);
            }
        });
    }

    private AnimatorSet createSlideInAnimator() {
        // Starts one full width to the left. For example, a width of 400 makes it slide from -400
        // px to 0; before layout the width is 0 and there is no slide.
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(this, "translationX",
                -getWidth(), 0);
        ObjectAnimator slideAlpha = ObjectAnimator
                .ofFloat(this, "alpha", 0.3f, 1);
        AnimatorSet more = new AnimatorSet();
        more.playTogether(slideIn, slideAlpha);
        more.setDuration(300);
        more.setInterpolator(new DecelerateInterpolator());
        return more;
    }

    private AnimatorSet createGiftAnimator() {
        fireworksView.setVisibility(View.VISIBLE);
        ObjectAnimator numAAnimator = ObjectAnimator.ofFloat(this.numLayout, "alpha", 0f, 1f).setDuration(100);
        AnimatorSet gigtAnimator = new AnimatorSet();
        // Both playTogether calls add to the same set with no ordering between them, so the 100 ms
        // fade-in and the 500 ms 1→1.3→1 pulse all start after the 300 ms delay.
        gigtAnimator.playTogether(numAAnimator);
        ObjectAnimator scaleya1 = ObjectAnimator.ofFloat(this.numLayout, "scaleY", 1f, 1.3f, 1f).setDuration(500);
        ObjectAnimator scalexa1 = ObjectAnimator.ofFloat(this.numLayout, "scaleX", 1f, 1.3f, 1f).setDuration(500);
        gigtAnimator.playTogether(scaleya1, scalexa1);
        gigtAnimator.setInterpolator(new DecelerateInterpolator());
        gigtAnimator.setStartDelay(300);
        // The set is started here, so every call to this method plays the effect, and the returned
        // set is already running.
        gigtAnimator.start();
        //烟花帧动画
        final AnimationDrawable drawable = (AnimationDrawable) fireworksView.getBackground();
        drawable.start();

        // Stops the fireworks frames after 2000 ms; INVISIBLE keeps the view's space in the
        // layout.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                drawable.stop();
                fireworksView.setVisibility(View.INVISIBLE);
            }
        }, 2000);
        return gigtAnimator;
    }


    /**
     * 获取动画
     */
    public AnimatorSet getEffectAnimator() {
        return createGiftAnimator();

    }

    private void playTogether(AnimatorSet... sets) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(sets);
        set.start();
    }

    public boolean isHidden() {
        // Alpha is exactly 0 only after playFadeOut ends, because the slide-in starts from 0.3.
        return this.getAlpha() == 0;
    }

    public boolean isVisibleEffect() {
        return this.getAlpha() != 0;
    }

}
