/*
 * Request base that only sets a URL. buildRequest passes setUrl() through ServerSetting.url and
 * builds a GET with no headers. When setUrl is empty no URL is set, and OkHttp's build() then
 * throws because a URL is required.
 */
package com.quanenix.play.net;

import android.text.TextUtils;

import com.quanenix.play.app.ServerSetting;

import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Request.Builder;

public abstract class DefaultRequest<T> extends BaseRequest<T> {

    public DefaultRequest(ResultListener<T> listener) {
        super(listener);
    }

    @Override
    public Request buildRequest(Builder builder, String... params) {
        if (!TextUtils.isEmpty(setUrl())) {
            builder.url(ServerSetting.url(setUrl()));
        }
        return builder.build();
    }

    @Override
    public HashMap<String,String> setHeaders() {
        return null;
    }



}
