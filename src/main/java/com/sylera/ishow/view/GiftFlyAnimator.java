package com.sylera.ishow.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.Random;

/**
 * 礼物沿路径飘动的动画
 */
public class GiftFlyAnimator {

	private boolean leftward;

	private ValueAnimator flyAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
	private ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
	private ValueAnimator wobbleAnimator;

	private Path path;
	private float progress;
	private PathMeasure pathMeasure;
	private float[] position = new float[2];
	private Bitmap bitmap;
	private float scale;
	private int offsetX;
	private FlyEndListener endListener;
	private LinearInterpolator linearInterpolator;
	private DecelerateInterpolator decelerateInterpolator;

	/**
	 * Combines a cosine-eased flight over the given duration, a 350 ms scale-in and an endless
	 * sideways wobble. init must run first because it creates the wobble animator.
	 */
	public GiftFlyAnimator(long duration) {
		init();
		flyAnimator.addUpdateListener(flyUpdateListener);
		flyAnimator.addListener(endAnimatorListener);
		flyAnimator.setDuration(duration);
		flyAnimator.setInterpolator(new CosineInterpolator());

		fadeAnimator.addUpdateListener(fadeUpdateListener);
		fadeAnimator.setInterpolator(new AccelerateInterpolator());
		fadeAnimator.setDuration(350);

		wobbleAnimator.addUpdateListener(wobbleUpdateListener);
		wobbleAnimator.setInterpolator(linearInterpolator);
		wobbleAnimator.setDuration(1300);
		wobbleAnimator.setRepeatMode(ValueAnimator.REVERSE);
		wobbleAnimator.setRepeatCount(ValueAnimator.INFINITE);
	}

	public void setEndListener(FlyEndListener endListener) {
		this.endListener = endListener;
	}

	private void init() {
		pathMeasure = new PathMeasure();
		// nextInt(10) gives 0 to 9, five of them even, so both directions are equally likely.
		leftward = new Random().nextInt(10) % 2 == 0;
		// The offset runs 0, ±20, 0, ∓20 and then reverses, so offsetX stays within -20..20.
		wobbleAnimator = ValueAnimator.ofInt(0, leftward ? -20 : 20, 0,
				leftward ? 20 : -20);
		linearInterpolator = new LinearInterpolator();
		decelerateInterpolator = new DecelerateInterpolator(1.2f);

	}

	public void start() {
		flyAnimator.start();
		fadeAnimator.start();
		wobbleAnimator.start();
	}

	/**
	 * Call this before start, because the flight reads its positions from this path.
	 */
	public void setPath(Path path) {
		this.path = path;
		pathMeasure.setPath(path, false);
	}

	/**
	 * The same array is refilled on every flight update, so callers see live values.
	 */
	public float[] getPosition() {
		return position;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		this.progress = progress;
	}

	public float getScale() {
		return scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public int getOffsetX() {
		return offsetX;
	}

	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}

	private ValueAnimator.AnimatorUpdateListener flyUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			float val = (Float) animation.getAnimatedValue();
			setProgress(val);
			float length = pathMeasure.getLength();
			// Progress from 0 to 1 is scaled to a distance along the path.
			pathMeasure.getPosTan(val * length, position, null);
		}
	};

	private ValueAnimator.AnimatorUpdateListener fadeUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			float val = (Float) animation.getAnimatedValue();
			setScale(val);
		}
	};

    private ValueAnimator.AnimatorUpdateListener wobbleUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			int val = (Integer) animation.getAnimatedValue();
			setOffsetX(val);
		}
	};

	private Animator.AnimatorListener endAnimatorListener = new Animator.AnimatorListener() {

		@Override
		public void onAnimationStart(Animator animation) {

		}

		@Override
		public void onAnimationRepeat(Animator animation) {

		}

		@Override
		public void onAnimationEnd(Animator animation) {
			//先通知结束，再停止并销毁
			if (endListener != null)
				endListener.onFlyEnd(GiftFlyAnimator.this);
            // Because the wobble and fade animators are nulled here, this instance cannot be
            // started again.
            wobbleAnimator.cancel();
            wobbleAnimator = null;
            fadeAnimator = null;
		}

		@Override
		public void onAnimationCancel(Animator animation) {

		}
	};

	public interface FlyEndListener {
		void onFlyEnd(GiftFlyAnimator animator);
	}

}
