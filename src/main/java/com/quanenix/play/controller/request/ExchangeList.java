/*
 * Requests the exchange shop listing with no post values and maps the entire reply onto a
 * StoreInfo object.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.StoreInfo;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/ExchangeShop/exchangeList")
public class ExchangeList extends PostRequest {

    @Override
    public Object handleData(String data) {
        return parseStore(data);
    }

    public ExchangeList(ResultListener resultListener) {
        super(resultListener);
    }

    public StoreInfo parseStore(String data){
        return JsonUtils.parseObject(data, StoreInfo.class);
    }

    /**
     * Returns null rather than an empty map, so this class supplies no post values.
     */
    @Override
    public HashMap<String, String> setPostParams(String... params) {
        return null;
    }
}
