/*
 * Posts a file plus signed form fields as a multipart request over OkHttp and reports the outcome
 * to a listener on the main thread. Subclasses supply the fields through getParams, optional
 * headers through getExtraParams, the endpoint through getUploadUrl, and the reply decoding
 * through parseResponse. upload calls the first three while building the request, and calls
 * parseResponse later on the network callback thread. Both outcomes reach mainHandler as Message
 * objects, and mainHandler forwards them to the listener given in the constructor.
 */
package com.quanenix.play.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.app.ServerSetting;
import com.quanenix.play.constants.Constants;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.RequestUtils;
import com.quanenix.play.utils.ClientInfoUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * description：上传图片的接口
 */

public abstract class ImageUploader<T> {
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever thread sent
     * the message.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:     //表示成功
                    if (listener != null) {
                        T data = null;
                        if (msg.obj != null) {
                            // Unchecked cast; obj is whatever parseResponse returned, and null is
                            // passed on as null.
                            data = (T) msg.obj;
                        }
                        listener.onSuccess(data);
                    }
                    break;
                case 2:     //表示失败
                    if (listener != null) {
                        listener.onFailure((String) msg.obj);
                    }
                    break;
            }
        }
    };
    private UploadListener<T> listener;
    /**
     * Each uploader instance creates its own OkHttp client.
     */
    private OkHttpClient httpClient = new OkHttpClient();

    public ImageUploader(UploadListener<T> listener) {
        this.listener = listener;

    }

    /**
     * With this constructor the listener stays null, so results are parsed but never delivered.
     */
    public ImageUploader() {

    }

    /**
     * @param params 参数
     * @return 返回请求参数
     */
    private MultipartBody.Builder buildParams(HashMap<String, String> params) {
        HashMap<String, String> finalParams;
        // A non-null map from getParams is filled in place rather than copied.
        if (params != null) {
            finalParams = params;
        } else {
            finalParams = new HashMap<>();
        }

        // The method field comes from the @Method annotation on the concrete subclass, with a
        // fixed upload path when the annotation is absent.
        Method annotation = this.getClass().getAnnotation(Method.class);
        if (annotation != null) {
            finalParams.put("method", annotation.value());
        } else {
            finalParams.put("method", "app/user/uploadphoto");
        }
        // Shifts the local clock onto server time: local now 1000 s, localStartTime 900 and
        // serverStartTime 5000 give ts 5100.
        long ts = (System.currentTimeMillis() / 1000) - Constants.localStartTime + Constants.serverStartTime;
        finalParams.put("ts", String.valueOf(ts));
        String clientInfo = ClientInfoUtils.getClientInfo(QuaneNixApplication.getInstance().getApplicationContext());
        finalParams.put("client_info", clientInfo);
        finalParams.put("uhex", RequestUtils.currentUhex());

        // The token is signed over every field put so far, so the img part added later in upload
        // is outside the signature; any field meant to be signed has to be put before this line.
        finalParams.put("token", RequestUtils.sign(finalParams));

        //创建请求体
        MultipartBody.Builder requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        Set<Map.Entry<String, String>> entries = finalParams.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            // HashMap iteration order decides the order of the form parts.
            requestBody.addFormDataPart(entry.getKey(), entry.getValue());
        }
        return requestBody;
    }

    /**
     * @param path 上传的图片的路径
     */
    public void upload(String path, String... args) {
        File file = new File(path);
        // A missing file is reported synchronously on the calling thread, not through mainHandler.
        if (!file.exists()) {   //不存在该文件
            if (listener != null) {
                listener.onFailure("无效路径");
            }
            return;
        }
        MultipartBody.Builder requestBody = buildParams(getParams(args));     //构建请求内容
        //创建图片的请求体
        RequestBody fileBody = RequestBody.create(MultipartBody.FORM, file);
        requestBody.addFormDataPart("img", file.getName(), fileBody);

        MultipartBody requestParams = requestBody.build();
        Request.Builder builder = new Request.Builder();
        // getExtraParams is called twice; the headers come from the second call.
        if (getExtraParams() != null) {
            Set<Map.Entry<String, String>> entries = getExtraParams().entrySet();
            for (Map.Entry<String, String> entry : entries) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        // A null or empty upload URL falls back to a default upload path, and the chosen URL is
        // passed through ServerSetting.url.
        builder.url(ServerSetting.url(TextUtils.isEmpty(getUploadUrl()) ? "http://service.gameapp.example/app/user/uploadImg" : getUploadUrl()))
                .post(requestParams);
        Request request = builder.build();

        httpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network errors pass the exception message, which may be null.
                        Message.obtain(mainHandler, 2, e.getMessage()).sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response response) throws IOException {
                        // parseResponse runs here on OkHttp's callback thread, not the main
                        // thread, and string() reads and closes the body.
                        if (response.isSuccessful()) {     //表示成功
                            //解析返回结构体
                            Message.obtain(mainHandler, 1, parseResponse(response.body().string())).sendToTarget();
                        } else {
                            // A non-2xx reply becomes text such as "upload failed !! code(500)",
                            // and the response is closed because its body is never read.
                            Message.obtain(mainHandler, 2, "upload failed !! code(" + response.code() + ")").sendToTarget();
                            response.close();
                        }
                    }
                });
    }

    /**
     * @param response 解析返回结构体
     */
    public abstract T parseResponse(String response);

    public abstract HashMap<String, String> getExtraParams();

    /**
     * @return 返回中间的参数
     */
    public abstract HashMap<String, String> getParams(String... args);

    public abstract String getUploadUrl();
}
