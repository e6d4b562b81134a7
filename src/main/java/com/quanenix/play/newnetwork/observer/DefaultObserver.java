/*
 * Base RxJava observer for network calls: subclasses supply onSuccess, and failures become toast
 * messages. onNext hands the value to onSuccess, then calls onFinish; onError sorts the throwable
 * into a reason, shows a message, then calls onFinish. onFinish therefore runs after each item and
 * after an error, but not from onComplete. Subclasses may override showError, showServerError or
 * onFinish to change this handling.
 */
package com.quanenix.play.newnetwork.observer;

import com.google.gson.JsonParseException;
import com.quanenix.play.R;
import com.quanenix.play.newnetwork.exception.ServerResponseException;
import com.quanenix.play.utils.ToastUtils;

import cz.msebera.android.httpclient.HttpException;
import cz.msebera.android.httpclient.ParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

public abstract class DefaultObserver<T>  implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T value) {
        // onFinish follows every item, so a stream with several items calls it several times.
        onSuccess(value);
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        // Checks run top to bottom and the first match wins; a socket timeout is an
        // InterruptedIOException and lands in CONNECT_TIMEOUT.
        if (e instanceof HttpException) {
            showError(ExceptionReason.BAD_NETWORK);
        } else if (e instanceof ConnectException ||
                e instanceof UnknownHostException) { //无连接或域名解析错误
            showError(ExceptionReason.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            showError(ExceptionReason.CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException ||
                e instanceof JSONException ||
                e instanceof ParseException) {
            showError(ExceptionReason.PARSE_ERROR);
        }else if (e instanceof ServerResponseException){
            // Raised by ResponseTransformer for a non-zero response code; the server's own message
            // is shown.
            showServerError(((ServerResponseException)e).getCode(), e.getMessage());
        } else {
            showError(ExceptionReason.UNKNOW_ERROR);
        }
        onFinish();
    }

    /**
     * 未发生异常时的成功回调
     *
     * @param response one concrete Entity
     */
    public abstract void onSuccess(T response);

    /**
     * Shows the server text as is; the code is unused unless a subclass overrides this.
     */
    public void showServerError(int errorCode, String errorMsg){
        ToastUtils.showToast(errorMsg);
    }

    public void showError(ExceptionReason reason){
        // Maps each reason to a string resource; any unmatched value falls through to the
        // unknown-error text.
        switch (reason) {
            case CONNECT_ERROR:
                ToastUtils.showToast(R.string.connect_error);
                break;

            case CONNECT_TIMEOUT:
                ToastUtils.showToast(R.string.connect_timeout);
                break;

            case BAD_NETWORK:
                ToastUtils.showToast(R.string.bad_network);
                break;

            case PARSE_ERROR:
                ToastUtils.showToast(R.string.parse_error);
                break;

            case UNKNOW_ERROR:
            default:
                ToastUtils.showToast(R.string.unknow_error);
                break;
        }
    }

    @Override
    public void onComplete() {

    }

    public void onFinish(){
    }

    /**
     * 请求异常的原因
     */
    public enum  ExceptionReason{
        /** 解析数据失败*/
        PARSE_ERROR,
        /** 网络问题 */
        BAD_NETWORK,
        /** 连接错误 */
        CONNECT_ERROR,
        /** 连接超时 */
        CONNECT_TIMEOUT,
        /** 未知错误 */
        UNKNOW_ERROR
    }
}
