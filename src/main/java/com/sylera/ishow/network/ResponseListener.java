/*
 * Callbacks BaseRequest invokes on the main thread with parsed results or failures.
 */
package com.sylera.ishow.network;

/**
 * 网络回调接口
 */
public interface ResponseListener<T> {
	void onSuccess(ApiResponse<T> response);
	void onError(int code,String errorInfo);
}
