/*
 * Posts a request to delete a single chat session chosen by id; the reply body is not parsed.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/chat/delonesession")
public class DelOneSessionRequest extends PostRequest {


    public DelOneSessionRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tid", params[0]);
        return hashMap;
    }

    @Override
    public Object handleData(String data) {
        return null;
    }
}
