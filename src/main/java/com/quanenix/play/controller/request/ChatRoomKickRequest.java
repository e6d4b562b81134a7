/*
 * Asks app/ChatRoom/kick to remove one user by sending the first argument as uid; handleData
 * returns null rather than a parsed object.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/ChatRoom/kick")
public class ChatRoomKickRequest extends PostRequest {
    public ChatRoomKickRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        // Arguments after the first are ignored.
        map.put("uid", params[0]);
        return map;
    }

    @Override
    public Object handleData(String json) {
        return null;
    }
}
