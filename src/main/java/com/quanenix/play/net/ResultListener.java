/*
 * Callbacks for a request's outcome; BaseRequest's handler invokes them on the main thread.
 */
package com.quanenix.play.net;

public interface ResultListener<T> {
	void onSuccess(Response<T> response);

	void onFailure(int errorCode, String errorInfo);
}
