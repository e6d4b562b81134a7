/*
 * Sends a room id and a cfg value to App/Room LuckyMoneySendCheck and maps the sendcfg section of
 * the reply to a LuckyMoneyConfig.
 */
package com.sylera.ishow.main.live.request;

import com.sylera.ishow.main.live.bean.LuckyMoneyConfig;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;

import java.util.HashMap;

@Method(_action = "App/Room", _do = "LuckyMoneySendCheck")
public class LuckyMoneySendCheckRequest extends ApiRequest {
    public LuckyMoneySendCheckRequest(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override
    public HashMap<String, String> buildParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        map.put("room_user_id", params[0]);
        map.put("cfg", params[1]);
        return map;
    }

    @Override
    public Object parseData(String json) {
        return parseSendCfg(json);
    }

    /**
     * Only the nested sendcfg object is deserialized; the other top-level fields of the reply are
     * not kept.
     */
    public LuckyMoneyConfig parseSendCfg(String json) {
        LuckyMoneyConfig cfg = JsonUtils.fromJson(JsonUtils.optJsonString(json, "sendcfg", ""), LuckyMoneyConfig.class);
        return cfg;
    }
}
