/*
 * Posts a partner id and returns the reply's "money" amount converted to a string.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/userMoney/receiveCommission")
public class ReceiveCommission extends PostRequest {

    @Override
    public Object handleData(String data) {
        return parseCommission(data);
    }

    public ReceiveCommission(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> values = new HashMap<>();
        values.put("partner_id", params[0]);
        return values;
    }

    public String parseCommission(String data){
        // Defaults to 0.00; String.valueOf on a Double uses the Double.toString form, so 12.5
        // becomes "12.5", 10 becomes "10.0" and the default becomes "0.0".
        Double money = JsonUtils.getDoubleOrDefault(data, "money", 0.00);
        return String.valueOf(money);
    }
}
