/*
 * Login call to AppOAuth Login. buildParams sends a fixed tag, from=android and the caller's
 * access token. getUrl is overridden to return a fixed login host. parseData turns the response
 * body into a LoginInfo.
 */
package com.sylera.ishow.main.boot.request;

import com.sylera.ishow.main.boot.bean.LoginInfo;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;

import java.util.HashMap;

@Method(_action = "AppOAuth", _do = "Login")
public class LoginRequest extends ApiRequest {

    public LoginRequest(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override
    public HashMap<String, String> buildParams(String... args) {
        HashMap<String, String> map = new HashMap<>();
        map.put("tag", "quanenix");
        map.put("from", "android");
        // args[0] must be supplied, because calling with no arguments throws
        // ArrayIndexOutOfBoundsException.
        map.put("access_token", args[0]);
        return map;
    }

    @Override
    public String getUrl() {
        return "https://user.live-service.example/index.php";
    }

    public LoginInfo parseLoginInfo(String str) {
        // Returns whatever JsonUtils.fromJson yields for the body, with no checks on the result.
        return JsonUtils.fromJson(str, LoginInfo.class);
    }

    @Override
    public Object parseData(String str) {
        return parseLoginInfo(str);
    }
}
