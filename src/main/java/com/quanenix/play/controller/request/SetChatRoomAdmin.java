/*
 * Posts a single user id under "uid" and ignores the reply, since handleData returns null.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/ChatRoom/setAdmin")
public class SetChatRoomAdmin extends PostRequest {

    public SetChatRoomAdmin(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> values = new HashMap<>();
        // Only params[0] is read; calling with no values throws ArrayIndexOutOfBoundsException.
        values.put("uid",params[0]);
        return values;
    }

    @Override
    public Object handleData(String data) {
        return null;
    }
}
