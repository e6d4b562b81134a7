// Stand-in for florent37 ViewAnimator's AnimationBuilder: the property steps and presets of one group of views.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects, for each view of one group, an ObjectAnimator per named property (or, for path, a
 * ValueAnimator that moves the view along the path's length), which ViewAnimator.run later plays
 * together. Timing, interpolator and listener settings pass through to the owning ViewAnimator, so
 * they apply to every group of that step. andAnimate adds a group to the same step, while
 * thenAnimate starts a chained step. A null views array counts as empty, so that group animates
 * nothing.
 */
public class AnimationBuilder {
    private final ViewAnimator viewAnimator;
    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();

    AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        this.viewAnimator = viewAnimator;
        this.views = views == null ? new View[0] : views;
    }

    List<Animator> createAnimators() {
        return animators;
    }

    public AnimationBuilder property(String propertyName, float... values) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, propertyName, values));
        }
        return this;
    }

    public AnimationBuilder translationX(float... x) {
        return property("translationX", x);
    }

    public AnimationBuilder translationY(float... y) {
        return property("translationY", y);
    }

    public AnimationBuilder alpha(float... alpha) {
        return property("alpha", alpha);
    }

    public AnimationBuilder scaleX(float... scaleX) {
        return property("scaleX", scaleX);
    }

    public AnimationBuilder scaleY(float... scaleY) {
        return property("scaleY", scaleY);
    }

    public AnimationBuilder scale(float... scale) {
        scaleX(scale);
        return scaleY(scale);
    }

    public AnimationBuilder rotation(float... rotation) {
        return property("rotation", rotation);
    }

    public AnimationBuilder path(Path path) {
        if (path == null) return this;
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        for (final View view : views) {
            ValueAnimator animator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float[] point = new float[2];
                    pathMeasure.getPosTan((Float) animation.getAnimatedValue(), point, null);
                    view.setX(point[0]);
                    view.setY(point[1]);
                }
            });
            animators.add(animator);
        }
        return this;
    }

    public AnimationBuilder bounceIn() {
        alpha(0, 1, 1, 1);
        return scale(0.3f, 1.05f, 0.9f, 1);
    }

    public AnimationBuilder bounceOut() {
        scale(1, 0.9f, 1.05f, 0.3f);
        return alpha(1, 1, 1, 0);
    }

    public AnimationBuilder fadeIn() {
        return alpha(0, 0.25f, 0.5f, 0.75f, 1);
    }

    public AnimationBuilder fadeOut() {
        return alpha(1, 0.75f, 0.5f, 0.25f, 0);
    }

    public AnimationBuilder flipHorizontal() {
        return property("rotationX", 90, -15, 15, 0);
    }

    public AnimationBuilder flipVertical() {
        return property("rotationY", 90, -15, 15, 0);
    }

    public AnimationBuilder tada() {
        scale(1, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1);
        return rotation(0, -3, -3, 3, -3, 3, -3, 3, -3, 0);
    }

    public AnimationBuilder waveTada() {
        scale(1, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1);
        return translationX(0, -10, 10, -10, 10, -10, 10, 0);
    }

    public AnimationBuilder andAnimate(View... views) {
        return viewAnimator.addAnimationBuilder(views);
    }

    public AnimationBuilder thenAnimate(View... views) {
        return viewAnimator.thenAnimate(views);
    }

    public AnimationBuilder duration(long duration) {
        viewAnimator.setDuration(duration);
        return this;
    }

    public AnimationBuilder startDelay(long startDelay) {
        viewAnimator.setStartDelay(startDelay);
        return this;
    }

    public AnimationBuilder repeatCount(int repeatCount) {
        viewAnimator.setRepeatCount(repeatCount);
        return this;
    }

    public AnimationBuilder repeatMode(int repeatMode) {
        viewAnimator.setRepeatMode(repeatMode);
        return this;
    }

    public AnimationBuilder interpolator(Interpolator interpolator) {
        viewAnimator.setInterpolator(interpolator);
        return this;
    }

    public AnimationBuilder accelerate() {
        return interpolator(new AccelerateInterpolator());
    }

    public AnimationBuilder onStart(AnimationListener.Start startListener) {
        viewAnimator.setStartListener(startListener);
        return this;
    }

    public AnimationBuilder onStop(AnimationListener.Stop stopListener) {
        viewAnimator.setStopListener(stopListener);
        return this;
    }

    public ViewAnimator start() {
        return viewAnimator.start();
    }
}
