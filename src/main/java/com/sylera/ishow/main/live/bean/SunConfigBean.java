package com.sylera.ishow.main.live.bean;

/**
 * Both fields are strings. isLimit is compared as "0" or "1", not as a number.
 */
public class SunConfigBean {
	/**
	 * 是否禁言 0 不禁言 1禁言
	 */
	public String isLimit;
	/**
	 * 禁言的时间间隔
	 */
	public String interval;
}
