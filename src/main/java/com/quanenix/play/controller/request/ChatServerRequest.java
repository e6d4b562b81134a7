/*
 * Asks for chat server details with no parameter map and returns the ChatServer object parsed from
 * the nested chat_server field.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.ChatServer;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/chat/server")
public class ChatServerRequest extends PostRequest {

    public ChatServerRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        return null;
    }

    @Override
    public Object handleData(String result) {
        return parseChatServer(result);
    }

    public ChatServer parseChatServer(String result){
        // chat_server is read as a string with an empty-string fallback, and that string, not the
        // full reply, is what gets passed to parseObject.
        String json = JsonUtils.getStringOrDefault(result,"chat_server","");
        return JsonUtils.parseObject(json,ChatServer.class);
    }

}
