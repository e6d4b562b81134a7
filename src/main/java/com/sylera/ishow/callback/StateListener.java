package com.sylera.ishow.callback;

public interface StateListener {

	// 开始
	public void onStateStart();

	// 结束
	public void onStateStop();

}
