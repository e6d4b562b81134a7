/*
 * Posts feedback text together with a value sent as "qq"; the reply body is not parsed.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/user/suggest")
public class SuggestRequest extends PostRequest {


    public SuggestRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("suggest",params[0]);
        hashMap.put("qq",params[1]);
        return hashMap;
    }

    @Override
    public Object handleData(String data) {
        return null;
    }
}
