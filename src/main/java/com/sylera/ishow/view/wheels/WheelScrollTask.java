/*
 * Timer task that eases a WheelView's scroll offset across a fixed distance, moving about a tenth
 * of what remains on each tick. It sends handler message 1000 after each step and 3000 when it
 * stops. It cancels the scroll when the distance is used up or, if the wheel does not loop, when
 * the next step would reach its first or last item.
 */
package com.sylera.ishow.view.wheels;

import java.util.TimerTask;

final class WheelScrollTask extends TimerTask {
	final WheelView view;
	int startIndex;
	int remaining;
	int step;

	WheelScrollTask(WheelView wheel, int startindex) {
		view = wheel;
		startIndex = startindex;
		// Integer.MAX_VALUE marks "not started yet". The first run replaces it with startIndex.
		remaining = 2147483647;
		step = 0;
	}

	@Override
	public final void run() {
		if (remaining == 2147483647)
			remaining = startIndex;
		// The step is truncated toward zero but forced to at least one unit. For example,
		// remaining 25 gives a step of 2 and leaves 23, while remaining 5 gives 0, which becomes
		// 1.
		step = (int) (remaining * 0.1F);
		if (step == 0)
			if (remaining < 0)
				step = -1;
			else
				step = 1;
		if (Math.abs(remaining) <= 1) {
			view.cancelScroll();
			view.handler.sendEmptyMessage(3000);
		} else {
			view.totalScrollY += step;
			if (!view.isLoop) {
				float itemHeight = view.itemHeight;
				float minY = (float)(-view.initPosition) * itemHeight;
				float maxY = (float)(view.getItemsCount() - 1 - view.initPosition) * itemHeight;
				if (view.totalScrollY <= minY || view.totalScrollY >= maxY) {
					view.totalScrollY -= step;
					view.cancelScroll();
					view.handler.sendEmptyMessage(3000);
					return;
				}
			}
			view.handler.sendEmptyMessage(1000);
			remaining -= step;
			return;
		}
	}
}
