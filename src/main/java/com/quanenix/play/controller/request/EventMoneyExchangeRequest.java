/*
 * Posts an event code and a money amount to the m2aRequest path under userEventMoney and parses
 * nothing from the reply.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/userEventMoney/m2aRequest")
public class EventMoneyExchangeRequest extends PostRequest {

    public EventMoneyExchangeRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String,String> param = new HashMap<>();
        // event_code and money are arguments 0 and 1; the amount is passed through as a string
        // without validation.
        param.put("event_code",params[0]);
        param.put("money",params[1]);
        return param;
    }

    @Override
    public Object handleData(String result) {
        return null;
    }
}
