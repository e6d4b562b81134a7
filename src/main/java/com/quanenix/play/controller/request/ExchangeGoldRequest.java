/*
 * Posts a gold exchange for one entry identified by a unique id; the reply body is not parsed.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/shop/exchangeGold")
public class ExchangeGoldRequest extends PostRequest {


    public ExchangeGoldRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uniqid",params[0]);
        return hashMap;
    }

    @Override
    public Object handleData(String data) {
        return null;
    }
}
