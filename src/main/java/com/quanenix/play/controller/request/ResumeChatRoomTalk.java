/*
 * Posts a single user id under "uid"; the reply is not parsed, since handleData returns null.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/ChatRoom/resumeTalk")
public class ResumeChatRoomTalk  extends PostRequest {

    public ResumeChatRoomTalk(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> values = new HashMap<>();
        // params[0] is the only value read; extra values are ignored and a missing one throws
        // ArrayIndexOutOfBoundsException.
        values.put("uid", params[0]);
        return values;
    }

    @Override
    public Object handleData(String data) {
        return null;
    }
}
