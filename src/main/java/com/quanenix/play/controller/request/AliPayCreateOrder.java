/*
 * Posts an order identifier under "uniqid" and returns the raw response text unchanged, leaving
 * any parsing to whoever receives the result.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("pay/aliPay/createOrder")
public class AliPayCreateOrder extends PostRequest{


    public AliPayCreateOrder(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        // Only params[0] is read; any further values are ignored.
        HashMap<String, String> values = new HashMap<>();
        values.put("uniqid", params[0]);
        return values;
    }

    @Override
    public Object handleData(String data) {
        return data;
    }
}
