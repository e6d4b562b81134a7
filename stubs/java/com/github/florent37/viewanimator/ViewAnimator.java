// Stand-in for florent37 ViewAnimator: chains property animations of views (android.animation) with start/stop callbacks.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one step of a chain: its groups' animators play together in one AnimatorSet with a shared
 * duration (3000 ms unless set), delay, repeat and interpolator. thenAnimate links a next step,
 * and start on any step walks back to the first. When a step ends, its stop listener runs, then
 * the next step runs; cancel passes forward along the chain.
 */
public class ViewAnimator {
    private final List<AnimationBuilder> builders = new ArrayList<>();
    private long duration = 3000;
    private long startDelay = 0;
    private int repeatCount = 0;
    private int repeatMode = ValueAnimator.RESTART;
    private Interpolator interpolator;
    private AnimationListener.Start startListener;
    private AnimationListener.Stop stopListener;
    private ViewAnimator prev;
    private ViewAnimator next;
    private AnimatorSet animatorSet;

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().addAnimationBuilder(views);
    }

    AnimationBuilder addAnimationBuilder(View... views) {
        AnimationBuilder builder = new AnimationBuilder(this, views);
        builders.add(builder);
        return builder;
    }

    AnimationBuilder thenAnimate(View... views) {
        ViewAnimator nextAnimator = new ViewAnimator();
        this.next = nextAnimator;
        nextAnimator.prev = this;
        return nextAnimator.addAnimationBuilder(views);
    }

    public ViewAnimator start() {
        if (prev != null) {
            prev.start();
        } else {
            run();
        }
        return this;
    }

    private void run() {
        List<Animator> animators = new ArrayList<>();
        for (AnimationBuilder builder : builders) {
            for (Animator animator : builder.createAnimators()) {
                if (animator instanceof ValueAnimator) {
                    ((ValueAnimator) animator).setRepeatCount(repeatCount);
                    ((ValueAnimator) animator).setRepeatMode(repeatMode);
                }
                animators.add(animator);
            }
        }
        if (animators.isEmpty()) {
            // Nothing to move: the callbacks still come, after the delay and duration.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (startListener != null) startListener.onStart();
                    finished();
                }
            }, startDelay + duration);
            return;
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(startDelay);
        if (interpolator != null) animatorSet.setInterpolator(interpolator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (startListener != null) startListener.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finished();
            }
        });
        animatorSet.start();
    }

    private void finished() {
        if (stopListener != null) stopListener.onStop();
        if (next != null) {
            next.prev = null;
            next.run();
        }
    }

    public void cancel() {
        if (animatorSet != null) animatorSet.cancel();
        if (next != null) next.cancel();
    }

    void setDuration(long duration) {
        this.duration = duration;
    }

    void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    void setStartListener(AnimationListener.Start startListener) {
        this.startListener = startListener;
    }

    void setStopListener(AnimationListener.Stop stopListener) {
        this.stopListener = stopListener;
    }
}
