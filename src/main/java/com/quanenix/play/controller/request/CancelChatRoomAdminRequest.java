/*
 * Posts a user id under uid and produces no parsed result from the reply, since handleData returns
 * null.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/ChatRoom/cancelAdmin")
public class CancelChatRoomAdminRequest extends PostRequest {
    public CancelChatRoomAdminRequest(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String,String> postMap = new HashMap<>();
        // uid comes from the first argument, so at least one argument must be given.
        postMap.put("uid",params[0]);
        return postMap;
    }

    @Override
    public Object handleData(String result) {
        return null;
    }
}
