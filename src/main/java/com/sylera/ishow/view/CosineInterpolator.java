package com.sylera.ishow.view;

import android.view.animation.AccelerateDecelerateInterpolator;

public class CosineInterpolator extends AccelerateDecelerateInterpolator{
	@Override
	public float getInterpolation(float input) {
		// The 0.07 shift makes the output start near 0.012 and end near 0.988, not at 0 and 1.
		return (float) (Math.cos((input + 1.07) * Math.PI) / 2.0f) + 0.5f;
	}
}
