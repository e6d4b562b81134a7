/*
 * Sends a request with no post values and returns the raw reply text unchanged as its result,
 * leaving parsing to the caller.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/shop/wealth")
public class ShopWealth extends PostRequest {
    public ShopWealth(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public Object handleData(String data) {
        return data;
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        return null;
    }
}
