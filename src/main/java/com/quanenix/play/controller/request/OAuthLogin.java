/*
 * Posts the platform, openid, token, expiry and unionid values and maps the whole reply onto a
 * LoginInfo object returned as the result.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.LoginInfo;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;
import com.quanenix.play.utils.ParamsBuilder;

import java.util.HashMap;

@Method("app/user/oAuth")
public class OAuthLogin extends PostRequest {

    @Override
    public Object handleData(String data) {
        return parseLoginInfo(data);
    }

    public OAuthLogin(ResultListener resultListener) {
        super(resultListener);
    }

    /**
     * Callers pass five values in the order platform, openid, access_token, expires_in, unionid to
     * match the key list below.
     */
    @Override
    public HashMap<String, String> setPostParams(String... params) {
        // pairs the listed keys with the given values in order
        return ParamsBuilder.create().keys("platform", "openid", "access_token", "expires_in","unionid").values(params).build();
    }

    /**
     * Parses the entire body, not a nested field.
     */
    public LoginInfo parseLoginInfo(String data) {
        return JsonUtils.parseObject(data, LoginInfo.class);
    }
}
