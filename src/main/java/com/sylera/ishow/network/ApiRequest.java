/*
 * Base for form-POST API calls whose subclasses supply buildParams and parseData and may carry a
 * Method annotation. buildRequest turns that annotation into query values, adds common and signed
 * fields to the body and sets headers before BaseRequest.send enqueues the call. parseResponse
 * unwraps the JSON envelope, passing data to parseData only for code 1 and posting everything else
 * to the handler's failure path.
 */
package com.sylera.ishow.network;

import com.quanenix.play.app.ServerSetting;
import com.sylera.ishow.AppSession;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.uitls.ClientInfoUtils;
import com.sylera.ishow.uitls.EventUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The general API request data model.
 * 
 */
public abstract class ApiRequest<T> extends BaseRequest<T> {

    private String[] params;//请求参数

    public ApiRequest(ResponseListener<T> listener) {
        super(listener);
    }

    public ApiRequest() {
        super();
    }

    /**
     * Stores the arguments on the instance before sending; execute() reuses whatever was stored
     * last, which is null if this was never called.
     */
    public void executeWithParams(String... args) {
        this.params = args;
        send();
    }
    
    public void execute() {
    	send();
    }

    @Override
    public Request buildRequest(Request.Builder builder) {
        //解析请求注解
        Method METHOD = this.getClass().getAnnotation(Method.class);
        //设置请求地址
        builder.url(ServerSetting.url(RequestUtils.addMethodQuery(getUrl(), METHOD)));

        //设置请求参数
        HashMap<String, String> mParams = buildParams(params);
        builder.post(toOkHttpHeaders(mParams));

        //自定义的请求头
        HashMap<String, String> mHeaders = getHeaders();
        // Skipped for a null or empty map; otherwise builder.headers replaces whatever headers the
        // builder held.
        if (mHeaders != null && !mHeaders.isEmpty()) {
            Headers okHttpHeaders = Headers.of(mHeaders);
            builder.headers(okHttpHeaders);
        }

        return builder.build();
    }

    /**
     * 设置请求头
     *
     * @return
     */
    public HashMap<String, String> getHeaders() {
        // The Cookie value comes from RequestUtils.getCookie, which prefers the in-memory session
        // value over the stored one.
        HashMap<String, String> params = new HashMap<>();
        params.put("User-Agent", ClientInfoUtils.getUserAgent(AppSession.getInstance().getApplication()));
        params.put("Referer", "https://www.liveshow.example/");
        params.put("Cookie", RequestUtils.getCookie());
        return params;
    }


    /**
     * Builds a URL-encoded form body, not headers: a null map becomes empty, then the common
     * fields and token are added last, so the token covers every other entry.
     */
    private RequestBody toOkHttpHeaders(HashMap<String, String> source) {
        if (source == null) {
            source = new HashMap<>();
        }

        RequestUtils.addCommonParams(source);

        FormBody.Builder headerbuilder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : source.entrySet()) {
            headerbuilder.add(entry.getKey(), entry.getValue());
        }
        return headerbuilder.build();
    }

    @Override
    public ApiResponse<T> parseResponse(String source) {
        try {
            JSONObject jObj = new JSONObject(source);
            ApiResponse<T> response = new ApiResponse<T>();
            response.setCode(jObj.optInt("code"));
            response.setInfo(jObj.optString("info"));
            //先获取字符串，以便后期处理
            String dataStr = jObj.optString("data");
            // Only code 1 reaches parseData; data was read as a string, so nested JSON arrives as
            // its text.
            if (response.getCode() == 1) {
                T data = parseData(dataStr);
                response.setData(data);
                return response;
            } else {//处理异常情况
                if (response.getCode() == -1003) {
                    EventUtil.postEvent(2003);
                }
                // The server code travels in arg1 and info as the message; returning null keeps
                // onResponse from also posting success.
                handler.sendMessage(handler.obtainMessage(BASE_REQUEST_FAIL, response.code, 0, response.getInfo()));
                return null;
            }
        } catch (JSONException e) {
            // This obtainMessage form leaves arg1 at 0, so onError receives code 0 for unparseable
            // bodies.
            handler.sendMessage(handler.obtainMessage(BASE_REQUEST_FAIL, "解析数据失败"));
            return null;
        }
    }

    /**
     * 构建请求参数
     */
    public abstract HashMap<String, String> buildParams(String... args);

    /**
     * 默认的请求地址
     */
    public String getUrl() {
        return "https://www.liveshow.example/index.php";
    }

    /**
     * 请求的业务数据解析
     */
    public abstract T parseData(String dataStr);

}
