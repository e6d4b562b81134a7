/*
 * Base of the app's HTTP requests on OkHttp. excute builds a request through the subclass's
 * buildRequest and enqueues it on the shared client, with this object as the callback. onResponse
 * passes the body text to handleRespanse and posts the result, or a failure with code -1, to a
 * static handler on the main looper. That handler calls the listener carried in a ResponseHolder,
 * so ResultListener callbacks run on the UI thread.
 */
package com.quanenix.play.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Request.Builder;

public abstract class BaseRequest<T> implements Callback {

    public ResultListener<T> mResultListener;

    /**
     * Message what codes that the shared handler switches on.
     */
    protected static final int REQ_CODE_SUCCESS = 0x2001;
    protected static final int REQ_CODE_FAILURE = 0x2002;

    /**
     * Shared by all requests, so each message's ResponseHolder carries its listener; a message
     * whose listener is null is dropped.
     */
    protected static final Handler mHanlder = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ResponseHolder holder = (ResponseHolder) msg.obj;
            Response response = holder.getResponse();
            ResultListener listener = holder.getListener();
            if (listener == null) {
                return;
            }
            switch (msg.what) {
                case REQ_CODE_SUCCESS:

                    if (listener != null) {
                        listener.onSuccess(response);
                    }

                    break;

                case REQ_CODE_FAILURE:

                    if (listener != null) {
                        listener.onFailure(response.getCode(), response.getInfo());
                    }
                    break;
            }

        }
    };

    public BaseRequest(ResultListener<T> mResultListener) {
        this.mResultListener = mResultListener;
    }

    /**
     * Returns at once; OkHttp later calls onResponse or onFailure on one of its own threads.
     */
    public void excute(String... params) {
        Builder builder = new Builder();
        HttpClient.getClient().newCall(buildRequest(builder, params)).enqueue(this);
    }


    @Override
    public void onResponse(Call call, okhttp3.Response response) throws IOException {

        if (response.isSuccessful()) {
            // string() reads and closes the body; a null result means handleRespanse has already
            // reported the failure itself, so nothing is sent here.
            Response<T> respanse = handleRespanse(response.body().string());
            if (respanse != null) {
                ResponseHolder holder = new ResponseHolder(respanse, mResultListener);
                mHanlder.sendMessage(mHanlder.obtainMessage(REQ_CODE_SUCCESS, holder));
            }
        } else {
            // Closing the unread body frees the connection; the failure message carries the HTTP
            // status, for example 404, and uses code -1.
            response.body().close();
            mHanlder.sendMessage(mHanlder.obtainMessage(REQ_CODE_FAILURE, ResponseHolder.createFailure("网络请求失败(" + response.code() + ")", mResultListener)));
        }

    }

    @Override
    public void onFailure(Call call, IOException e) {


        // Covers connection errors, timeouts and cancellation, all reported with code -1.
        mHanlder.sendMessage(mHanlder.obtainMessage(REQ_CODE_FAILURE, ResponseHolder.createFailure("服务器无响应,请检查当前网络", mResultListener)));
    }

    public abstract Request buildRequest(Builder builder, String... params);

    public abstract Response<T> handleRespanse(String respanse);

    public abstract HashMap<String, String> setHeaders();

    public abstract String setUrl();
}
