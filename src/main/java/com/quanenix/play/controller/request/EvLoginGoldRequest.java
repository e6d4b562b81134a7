/*
 * Posts to app/event/getEvLoginGold and builds no form fields of its own, because setPostParams
 * returns null for any arguments. handleData also returns null, so the reply is not parsed.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/event/getEvLoginGold")
public class EvLoginGoldRequest extends PostRequest {
    public EvLoginGoldRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String json) {
        return null;
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        return null;
    }
}
