/*
 * Request for ThirdSdk/Main CommonGift that sends no parameters of its own. parseData pulls the
 * "list" field out of the response and parses it into GiftCatory objects. It then stores that list
 * in AppSession and caches the list JSON in preferences.
 */
package com.sylera.ishow.main.boot.request;

import com.sylera.ishow.AppSession;
import com.sylera.ishow.model.GiftCatory;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;
import com.sylera.ishow.uitls.PreferenceUtils;

import java.util.HashMap;
import java.util.List;

@Method(_action = "ThirdSdk/Main", _do = "CommonGift")
public class CommonGiftRequest extends ApiRequest {

    public CommonGiftRequest(ResponseListener responseListener) {
        super(responseListener);
    }

    public List<GiftCatory> loadGiftCategories(String str) {
        // From here on str holds only the "list" portion of the response, and that portion is what
        // gets cached below.
        str = JsonUtils.getJsonField(str, "list");
        List<GiftCatory> list = JsonUtils.fromJsonList(str, GiftCatory.class);
        // The list is put into the shared session and written to preferences on every successful
        // parse, replacing any earlier values.
        AppSession.getInstance().setGiftCategories(list);
        PreferenceUtils.putString("wx_GIFT_CATORY", str);
        return list;
    }

    @Override
    public HashMap<String, String> buildParams(String... args) {
        // Returns null rather than an empty map, because this call adds no request-specific
        // parameters.
        return null;
    }

    @Override
    public Object parseData(String resp) {
        return loadGiftCategories(resp);
    }
}
