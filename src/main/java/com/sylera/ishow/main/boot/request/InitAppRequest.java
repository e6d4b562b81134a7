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
    public HashMap<String, String> buildParams(String... paramVarArgs) {
        // Reports "1" only on the first launch, then clears the flag
        boolean b = PreferenceUtils.getBooleanWithDefault("wx_init_active", true);
        // The flag is cleared when params are built, not when the request succeeds, so every later
        // build sends "0".
        String str = "1";
        if (!b)
            str = "0";
        else
            PreferenceUtils.putBoolean("wx_init_active", false);
        HashMap<String, String> map = new HashMap<>();
        map.put("activated", str);
        return map;
    }


    @Override
    public Object parseData(String str) {
        // A null or empty response yields null instead of a parse attempt.
        if (TextUtils.isEmpty(str))
            return null;
        return JsonUtils.fromJson(str, InitAppBean.class);
    }
}
