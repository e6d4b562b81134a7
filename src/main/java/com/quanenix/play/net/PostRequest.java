/*
 * Sends form POST requests to the app's server. post keeps the caller's arguments and starts the
 * call. buildRequest turns them into a map through setPostParams, adds a method field from the
 * class's @Method annotation, and sends the map as a form body. handleRespanse reads a JSON
 * envelope of code, info and data: code 0 passes data to handleData and returns the response for
 * BaseRequest to deliver as success, and any other code is sent as a failure from here.
 */
package com.quanenix.play.net;

import android.text.TextUtils;

import com.quanenix.play.app.ServerSetting;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.Method;
import com.quanenix.play.utils.EventBusHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Request.Builder;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PostRequest<T> extends BaseRequest<T> {

    /**
     * Kept so subclasses can read the arguments back through getParams after post.
     */
    private String[] params;

    public PostRequest(ResultListener<T> listener) {
        super(listener);
    }

    public PostRequest() {
        super(null);
    }

    public void post(String... params) {
        this.params = params;
        excute(params);
    }

    public String[] getParams() {
        return params;
    }

    @Override
    public Request buildRequest(Builder builder, String... params) {
        if (!TextUtils.isEmpty(setUrl())) {
            // Used as returned, since setUrl here already applies ServerSetting.url.
            builder.url(setUrl());
        }
        builder.post(buidRequestBody(setPostParams(params)));
        // setHeaders is called up to three times; headers are attached only when it returns a
        // non-empty map.
        if (setHeaders() != null && !setHeaders().isEmpty()) {
            builder.headers(Headers.of(setHeaders()));
        }
        return builder.build();
    }

    private RequestBody buidRequestBody(HashMap<String, String> paramsMap) {
        // A null map from setPostParams still yields a body, holding at most the method field.
        if (paramsMap == null) {
            paramsMap = new HashMap<>();
        }
        // the @Method annotation of the subclass names the server method
        String method = null;
        Method methodIfna = this.getClass().getAnnotation(Method.class);
        if (methodIfna != null) {
            method = methodIfna.value();
            // Overwrites any method entry from setPostParams; a class without @Method sends no
            // method field.
            paramsMap.put("method", method);
        }

        FormBody.Builder builder = new FormBody.Builder();
        // HashMap order is unspecified, so the order of fields in the body can vary.
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    @Override
    public Response<T> handleRespanse(String respanse) {
        try {
            JSONObject json = new JSONObject(respanse);
            Response<T> response = new Response<>();
            // optInt and optString never throw: a missing code reads as 0 and so counts as
            // success, and a missing info or data becomes an empty string.
            response.setCode(json.optInt("code"));
            response.setInfo(json.optString("info"));
            String jsonData = json.optString("data");

            if (response.getCode() == 0) {
                T data = handleData(jsonData);
                response.setData(data);
                return response;
            } else {
                // Besides the failure callback, code -1005 also posts Event.obtainEvent(3) through
                // EventBusHelper.
                if (response.getCode() == -1005) {
                    EventBusHelper.post(Event.obtainEvent(3));
                }
                // Returning null after sending this keeps onResponse from also posting a success.
                mHanlder.sendMessage(mHanlder.obtainMessage(REQ_CODE_FAILURE, new ResponseHolder(response, mResultListener)));
                return null;
            }
        } catch (JSONException e) {
            // Text that is not valid JSON becomes a failure with code -1.
            mHanlder.sendMessage(mHanlder.obtainMessage(REQ_CODE_FAILURE, ResponseHolder.createFailure("解析数据失败", mResultListener)));
        }
        return null;

    }

    public abstract T handleData(String jsonData);

    @Override
    public HashMap<String, String> setHeaders() {
        return null;
    }

    public abstract HashMap<String, String> setPostParams(String... params);

    @Override
    public String setUrl() {
        return ServerSetting.url("http://service.example/index.php");
    }
}
