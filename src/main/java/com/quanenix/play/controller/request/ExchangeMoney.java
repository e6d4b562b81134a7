/*
 * Posts an exchange_id to the money exchange endpoint. handleData returns null, so no payload is
 * parsed from the reply.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method(value = "app/userMoney/exchange")
public class ExchangeMoney extends PostRequest{
    public ExchangeMoney(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        HashMap<String,String> map = new HashMap<>();
        map.put("exchange_id",strings[0]);
        return map;
    }

    @Override
    public Object handleData(String dataString) {
        return null;
    }
}
