/*
 * Sends the admin-apply call without building a parameter map, as setPostParams returns null, and
 * extracts nothing from the reply, as handleData returns null.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/ChatRoom/adminApply")
public class ChatRoomAdminApplyRequest extends PostRequest {
    public ChatRoomAdminApplyRequest(ResultListener resultListener) {
        super(resultListener);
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
