/*
 * Sends a room id, a pack count and a dou amount to App/Room LuckyMoneySendPack; the reply is not
 * parsed.
 */
package com.sylera.ishow.main.live.request;

import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;

import java.util.HashMap;

@Method(_action = "App/Room", _do = "LuckyMoneySendPack")
public class LuckyMoneySendPackRequest extends ApiRequest {
    public LuckyMoneySendPackRequest(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override
    public HashMap<String, String> buildParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        map.put("room_user_id", params[0]);
        map.put("num", params[1]);
        map.put("dou", params[2]);
        return map;
    }

    @Override
    public Object parseData(String json) {
        return null;
    }
}
