/*
 * Creates a payment order by posting a uniqid, then reads the nested pay_info object from the
 * reply and maps it onto a WchatPayInfo.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.WchatPayInfo;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method(value = "pay/weChatPay/createOrder")
public class WeChatPayOrder extends PostRequest {
    @Override
    public Object handleData(String dataString) {
        return parsePayInfo(dataString);
    }

    public WeChatPayOrder(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uniqid", strings[0]);
        return map;
    }

    public WchatPayInfo parsePayInfo(String dataString){
        // Two steps in one line: pay_info is extracted as a JSON string first, then parsed, so
        // fields outside pay_info are dropped.
        return JsonUtils.parseObject(JsonUtils.getJsonString(dataString,"pay_info"),WchatPayInfo.class);
    }
}
