package com.sylera.ishow.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.List;

public class BannerRecyclerView extends RecyclerView {

	public BannerRecyclerView(Context context) {
		super(context);
	}

	public BannerRecyclerView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public BannerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Static, so the switch applies to every instance at once.
	 */
	private static boolean limitVelocity = true;

	public static void setmEnableLimitVelocity(boolean limitVelocity) {
		BannerRecyclerView.limitVelocity = limitVelocity;
	}

	@Override
	public boolean fling(int velocityX, int velocityY) {
		if (limitVelocity) {
			velocityX = clampVelocity(velocityX);
			velocityY = clampVelocity(velocityY);
		}
		return super.fling(velocityX, velocityY);
	}

	/**
	 * Caps each axis to ±8000 pixels per second: 12000 becomes 8000, -9500 becomes -8000, 3000 is
	 * unchanged.
	 */
	private int clampVelocity(int velocity) {
		if (velocity > 0) {
			return Math.min(velocity, 8000);
		}
		return Math.max(velocity, -8000);
	}


	private OnPageChangeListener pageChangeListener;

	/**
	 * A callback when the current page is changed.
	 */
	public interface OnPageChangeListener {
		/**
		 * Called when the current page is changed.
		 *
		 * @param position The current page position.
		 */
		void onPageSelected(int position);
	}


	/**
	 * Sets the callback to call when the current page is changed.
	 *
	 * @param l The callback to call.
	 */
	public void setOnPageChangeListener(OnPageChangeListener l) {
		// Only one direct listener is held; a new call replaces the old one.
		pageChangeListener = l;
	}

	private List<OnPageChangeListener> listeners;


	/**
	 * Notifies about current page being changed.
	 *
	 * @param position The current page position.
	 */
	public void notifyPageSelected(int position) {
		// The single listener is told before the list entries; null entries are skipped.
		if (pageChangeListener != null) {
			pageChangeListener.onPageSelected(position);
		}
		if (listeners != null) {
			int size = listeners.size();
			for (int i = 0; i < size; i++) {
				OnPageChangeListener listener = listeners.get(i);
				if (listener != null) {
					listener.onPageSelected(position);
				}
			}
		}
	}
}
