/*
 * Marks a shop tool as used by posting its id. handleData returns null, so nothing is parsed from
 * the reply.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method(value = "app/shop/setToolUsed")
public class SetToolUsed extends PostRequest {
    public SetToolUsed(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", strings[0]);
        return map;
    }

    @Override
    public Object handleData(String dataString) {
        return null;
    }

}
