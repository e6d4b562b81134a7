package com.quanenix.play.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/** A view that rocks to and fro, endlessly; the caller starts and cancels it. */
public class WobbleAnimator {

    public AnimatorSet createWobbleAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, -12f, 12f, -8f, 8f, 0f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        set.play(animator);
        return set;
    }
}
