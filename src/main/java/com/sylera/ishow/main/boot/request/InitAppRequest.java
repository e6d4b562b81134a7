package com.sylera.ishow.main.boot.request;

import android.text.TextUtils;

import com.sylera.ishow.main.boot.bean.InitAppBean;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;
import com.sylera.ishow.uitls.PreferenceUtils;

import java.util.HashMap;

@Method(_action = "ThirdSdk/Main", _do = "InitApp")
public class InitAppRequest extends ApiRequest {

    public InitAppRequest(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override
    public HashMap<String, String> buildParams(String... args) {
        // Reports "1" only on the first launch, then clears the flag
        boolean firstActivation = PreferenceUtils.getBooleanWithDefault("wx_init_active", true);
        // The flag is cleared once a response is parsed, so later builds send "0" only after the
        // first activation has been delivered.
        String activated = "1";
        if (!firstActivation)
            activated = "0";
        HashMap<String, String> map = new HashMap<>();
        map.put("activated", activated);
        return map;
    }


    @Override
    public Object parseData(String str) {
        // A null or empty response yields null instead of a parse attempt.
        if (TextUtils.isEmpty(str))
            return null;
        Object bean = JsonUtils.fromJson(str, InitAppBean.class);
        if (bean != null)
            PreferenceUtils.putBoolean("wx_init_active", false);
        return bean;
    }
}
