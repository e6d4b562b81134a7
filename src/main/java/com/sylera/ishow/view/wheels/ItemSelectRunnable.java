/*
 * Reports the wheel's current item to its item-selected listener each time it is run.
 */
package com.sylera.ishow.view.wheels;

final class ItemSelectRunnable implements Runnable {
	final WheelView view;

	ItemSelectRunnable(WheelView wheelview) {
		view = wheelview;
	}

	@Override
	public final void run() {
		view.onItemSelectedListener.onItemSelected(view.getCurrentItem());
	}
}
