/*
 * Sends the m2aRequest call on the userMoney path with no parameter map and parses nothing from
 * the reply, as both setPostParams and handleData return null.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/userMoney/m2aRequest")
public class UserMoneyExchangeRequest extends PostRequest {

    public UserMoneyExchangeRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String result) {
        return null;
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        return null;
    }
}
