/*
 * Sends a request that supplies no post values and discards the reply, as both overrides return
 * null, so callers get no parsed result.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/userMoney/sendMessage")
public class SendMoneyMessage extends PostRequest {

    public SendMoneyMessage(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public Object handleData(String data) {
        return null;
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        return null;
    }
}
