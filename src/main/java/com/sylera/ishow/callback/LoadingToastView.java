/*
 * Callbacks for a view that shows toasts and shows or hides a loading indicator.
 */
package com.sylera.ishow.callback;

public interface LoadingToastView {

    void showToast(String msg);

    void showLoading(String msg);

    void hidenLoading();

}
