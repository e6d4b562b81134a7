/*
 * Callbacks that report when scrolling begins and when it becomes idle.
 */
package com.sylera.ishow.callback;

public interface StateListener {

	// 开始
	public void onScrolling();

	// 结束
	public void onScrollIdle();

}
