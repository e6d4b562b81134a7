/*
 * Drives one OkHttp call per send(): a subclass builds the Request and parses the body, and this
 * class enqueues the call, acting as its own Callback. The network callbacks and parseResponse run
 * off the main thread, so results are handed to a main-looper Handler. That Handler forwards them
 * to the listener as onSuccess or onError.
 */
package com.sylera.ishow.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<T> implements Callback {

    public ResponseListener<T> listener;//业务回调接口

    //网络请求相关定义
    public static final int BASE_REQUEST_SUCCESS = 0x2001;
    public static final int BASE_REQUEST_FAIL = 0x2002;

    /**
     * Bound to the main looper explicitly, so a request can be constructed on any thread and still
     * report on the UI thread; messages arriving while listener is null are dropped.
     */
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BASE_REQUEST_SUCCESS:
                    //noinspection unchecked
                    ApiResponse<T> response = (ApiResponse<T>) msg.obj;
                    if (listener != null) {
                        //回传给外层
                        listener.onSuccess(response);
                    }
                    break;
                case BASE_REQUEST_FAIL:
                    String errorInfo = (String) msg.obj;
                    // arg1 is 0 for failures posted by this class; ApiRequest puts the server code
                    // here.
                    int errorCode = msg.arg1;
                    if (listener != null) {
                        //回传给外层
                        listener.onError(errorCode, errorInfo);
                    }
                    break;
            }
        }
    };

    public BaseRequest(ResponseListener<T> listener) {
        this.listener = listener;
    }

    public BaseRequest() {

    }

    public void setListener(ResponseListener<T> listener) {
        this.listener = listener;
    }

    public abstract Request buildRequest(Request.Builder builder);

    public abstract ApiResponse<T> parseResponse(String source);


    public void send() {
        //设置请求对象
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.tag(getClass().getSimpleName());
        Request request = buildRequest(requestBuilder);
        //发送网络请求
        OkHttpClient client = HttpClientHolder.getClient();
        Call call = client.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Maps the exception type to a user message: unknown host, timeout and connect failure
        // each get their own text, and anything else gets a generic one.
        if (e instanceof UnknownHostException) {
            handler.sendMessage(handler.obtainMessage(BASE_REQUEST_FAIL, "服务器异常"));
        } else if (e instanceof SocketTimeoutException) {
            handler.sendMessage(handler.obtainMessage(BASE_REQUEST_FAIL, "连接超时"));
        } else if (e instanceof ConnectException) {
            handler.sendMessage(handler.obtainMessage(BASE_REQUEST_FAIL, "连接出错"));
        } else {
            handler.sendMessage(handler.obtainMessage(BASE_REQUEST_FAIL, "服务器无响应,请检查当前网络"));
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {//请求成功
            // string() reads and closes the body; a null result means parseResponse already posted
            // the failure, so nothing more is sent.
            ApiResponse<T> data = parseResponse(response.body().string());
            if (data != null) {
                handler.sendMessage(handler.obtainMessage(BASE_REQUEST_SUCCESS, data));
            }
        } else {//请求失败
            // Non-2xx responses are closed unread and reported with a fixed message and code 0.
            response.body().close();
            handler.sendMessage(handler.obtainMessage(BASE_REQUEST_FAIL, "请求失败"));
        }
    }
}
