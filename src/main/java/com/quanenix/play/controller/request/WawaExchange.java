/*
 * Exchanges a delivery item by posting type, deliver_id and jewel, then maps the whole reply onto
 * a WawaBox, the same model WawaLottery returns.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.WawaBox;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method(value = "app/wawaji/exchange")
public class WawaExchange extends PostRequest {
    @Override
    public Object handleData(String dataString) {
        return parseExchange(dataString);
    }

    public WawaExchange(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", strings[0]);
        map.put("deliver_id", strings[1]);
        map.put("jewel",strings[2]);
        return map;
    }

    public WawaBox parseExchange(String dataString) {
        return JsonUtils.parseObject(dataString, WawaBox.class);
    }
}
