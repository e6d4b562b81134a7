/*
 * Posts a packet id and returns the reply's "money" amount as a Double, unlike ReceiveCommission,
 * which turns the same field into a string.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/userMoney/receivePacket")
public class ReceivePacket extends PostRequest{

    @Override
    public Object handleData(String data) {
        return parsePacketMoney(data);
    }

    public ReceivePacket(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> values = new HashMap<>();
        values.put("packet_id", params[0]);
        return values;
    }

    public Double parsePacketMoney(String data){
        // 0.00 is the fallback, so callers get 0.0 rather than null when the helper uses its
        // default.
        return JsonUtils.getDoubleOrDefault(data, "money", 0.00);
    }
}
