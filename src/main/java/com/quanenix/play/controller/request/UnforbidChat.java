/*
 * Lifts a chat restriction by posting a tid. The reply is not parsed, since handleData returns
 * null.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method(value = "app/chat/unforbid")
public class UnforbidChat extends PostRequest {
    public UnforbidChat(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        HashMap<String,String> map = new HashMap<>();
        map.put("tid",strings[0]);
        return map;
    }

    @Override
    public Object handleData(String dataString) {
        return null;
    }
}
