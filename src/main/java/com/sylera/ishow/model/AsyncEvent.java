/*
 * Mutable pair of an integer code and an arbitrary payload object, with plain getters and setters.
 */
package com.sylera.ishow.model;

public class AsyncEvent {

	private int code;
	private Object subscribe;
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public Object getSubscribe() {
		return subscribe;
	}
	public void setSubscribe(Object subscribe) {
		this.subscribe = subscribe;
	}
}
