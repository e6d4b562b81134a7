/*
 * Holder for the JSON envelope fields code and info plus typed data, which ApiRequest fills only
 * when code is 1.
 */
package com.sylera.ishow.network;

/**
 * The general API response data model.
 * 
 */
public class ApiResponse<T> {

	protected int code;
	
	protected String info;

	protected T data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

}
