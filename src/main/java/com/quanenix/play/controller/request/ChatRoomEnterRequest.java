/*
 * Sends the chat-room entry call with no parameter map and maps the entire response body onto
 * ChatRoomInfo.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.ChatRoomInfo;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/ChatRoom/in")
public class ChatRoomEnterRequest extends PostRequest {
    public ChatRoomEnterRequest(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams( String... params) {
        return null;
    }

    @Override
    public Object handleData(String result) {
        return parseChatRoomInfo(result);
    }

    public ChatRoomInfo parseChatRoomInfo(String result){
        // The whole result string is mapped rather than a nested field, so ChatRoomInfo is filled
        // from the top-level keys of the reply.
        return JsonUtils.parseObject(result, ChatRoomInfo.class);
    }
}
