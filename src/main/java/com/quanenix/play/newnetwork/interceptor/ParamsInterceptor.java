/*
 * Adds common fields and a signature to every POST body before it is sent; other methods pass
 * through unchanged. intercept first fills a map with ts, client_info and uhex, then picks a
 * builder by body type: form bodies are copied field by field, multipart text parts are re-added
 * by name, and any other body is replaced by a form holding only the common fields. Each builder
 * also puts the request's own fields into the same map, and RequestUtils.sign runs over that map,
 * so the token covers the common fields plus every field copied in.
 */
package com.quanenix.play.newnetwork.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.constants.Constants;
import com.quanenix.play.net.RequestUtils;
import com.quanenix.play.utils.ClientInfoUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 描述	     添加公共参数,签名
 */
public class ParamsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request       original = chain.request();
        HashMap<String, String>     params = new HashMap<>();
        if (("POST").equals(original.method())) {
            // 添加公共参数
            params.put("ts", String.valueOf(System.currentTimeMillis() / 1000 - Constants.localStartTime + Constants.serverStartTime));
            params.put("client_info", ClientInfoUtils.getClientInfo(QuaneNixApplication.getInstance().getApplicationContext()));
            params.put("uhex", RequestUtils.currentUhex());
            Request.Builder requestBuilder = original.newBuilder();
            RequestBody body = null;

            // A POST whose body is null, JSON or any other type reaches the last branch, and its
            // content is replaced by the common fields alone.
            if (original.body() instanceof FormBody) {
                body = buildFormBody(original, params);
            } else if (original.body() instanceof MultipartBody) {
                body = buildMultipartBody(original, params);
            } else {
                body = buildParamsBody(params);
            }

            // newBuilder keeps the original URL and headers; only the body is swapped, under the
            // same method.
            original = requestBuilder.method(original.method(), body).build();
        }

        return chain.proceed(original);
    }

    /**
     * Writes the body into an in-memory buffer and reads it back as UTF-8, so the whole part
     * content is held in memory.
     */
    private String bodyToString(final RequestBody request) throws IOException {
        final RequestBody     copy = request;
        final Buffer buffer = new Buffer();
        copy.writeTo(buffer);
        return buffer.readUtf8();
    }

    private RequestBody buildFormBody(Request original, HashMap<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        FormBody formBody = (FormBody) original.body();

        // Each field goes into the map for signing and into the new form in order; with a
        // duplicate name the map keeps only the last value while the form keeps every copy.
        if (formBody.size() > 0) {
            for (int i = 0; i < formBody.size(); i ++) {
                params.put(formBody.name(i), formBody.value(i));
                builder.add(formBody.name(i), formBody.value(i));
            }
        }

        // The ts that the token covers, not a second reading of the clock.
        builder.add("ts", params.get("ts"))
                .add("client_info", ClientInfoUtils.getClientInfo(QuaneNixApplication.getInstance().getApplicationContext()))
                .add("uhex", RequestUtils.currentUhex())
                .add("token", RequestUtils.sign(params));
        return builder.build();
    }

    /**
     * Used for bodies that are neither form nor multipart; the token here signs only ts,
     * client_info and uhex.
     */
    private RequestBody buildParamsBody(HashMap<String, String> params) {
        return new FormBody.Builder()
                .add("ts", params.get("ts"))
                .add("client_info", ClientInfoUtils.getClientInfo(QuaneNixApplication.getInstance()
                        .getApplicationContext()))
                .add("uhex", RequestUtils.currentUhex())
                .add("token", RequestUtils.sign(params)).build();
    }

    /**
     * Rebuilds the body as multipart/form-data, turning parts with a simple name into signed text
     * fields.
     */
    private RequestBody buildMultipartBody(Request original, HashMap<String, String> params) {
        MultipartBody requestPart = (MultipartBody) original.body();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        if (requestPart != null) {
            for (int i = 0; i < requestPart.size(); i ++) {
                MultipartBody.Part part = requestPart.part(i);
                // A part whose text is empty, that has no headers, or whose reading throws is left
                // out of the rebuilt body.
                if (part.body() != null) {
                    try {
                        String bodyText = bodyToString(requestPart.part(i).body());
                        Headers headers = part.headers();

                        if (!TextUtils.isEmpty(bodyText) && headers != null) {
                            for (String key : headers.names()) {
                                String value = headers.get(key);

                                if (!TextUtils.isEmpty(value)) {
                                    // The field name is the text between name=" and the next
                                    // quote, e.g. form-data; name="age" splits into two pieces and
                                    // gives age. A file part's header also holds filename=", which
                                    // splits into three pieces, so the part is re-added unchanged
                                    // and not signed.
                                    String[] values = value.split("name=\"");
                                    if (values.length == 2) {
                                        String[] names = values[1].split("\"");
                                        String paramName = names[0];
                                        params.put(paramName, bodyText);
                                        builder.addFormDataPart(paramName, bodyText);
                                        Log.d("=mmc=", "----ddd----" + paramName + "--" + bodyText);
                                        break;
                                    } else {
                                        builder.addPart(requestPart.part(i));
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // The exception is only printed; the request still goes out without that
                        // part.
                        e.printStackTrace();
                    }
                }
            }
        }

        // The common fields come after the copied parts, and the token signs the map, which by now
        // holds them and every text field found above.
        return builder.addFormDataPart("ts", params.get("ts"))
                .addFormDataPart("client_info",
                        ClientInfoUtils.getClientInfo(QuaneNixApplication.getInstance().getApplicationContext()))
                .addFormDataPart("uhex",
                        RequestUtils.currentUhex())
                .addFormDataPart("token",
                        RequestUtils.sign(params))
                .build();
    }
}
