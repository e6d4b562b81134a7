/*
 * Sends a loot request for a lucky-money pack to App/Room LuckyMoneyLootPack and returns the dou
 * field from the reply.
 */
package com.sylera.ishow.main.live.request;

import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;

import java.util.HashMap;

@Method(_action = "App/Room", _do = "LuckyMoneyLootPack")
public class LuckyMoneyLootPackRequest extends ApiRequest {
    public LuckyMoneyLootPackRequest(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override
    public HashMap<String, String> buildParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        map.put("room_user_id", params[0]);
        map.put("month", params[1]);
        map.put("pack_id", params[2]);
        map.put("pack_token", params[3]);
        return map;
    }

    @Override
    public Object parseData(String json) {
        return parseDou(json);
    }

    /**
     * Returns dou as a string, which is empty when the field is absent.
     */
    public String parseDou(String json) {
        return JsonUtils.optJsonString(json, "dou", "");
    }
}
