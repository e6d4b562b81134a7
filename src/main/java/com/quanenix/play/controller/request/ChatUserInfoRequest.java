/*
 * Posts a target id under tid and maps the full reply onto ChatSessionModel.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.ChatSessionModel;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/chat/userinfo")
public class ChatUserInfoRequest extends PostRequest {
    public ChatUserInfoRequest(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public Object handleData(String result) {
        return parseChatSessionModel(result);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String,String> postMap = new HashMap<>();
        // tid is the first argument and is required; an empty params array throws
        // ArrayIndexOutOfBoundsException.
        postMap.put("tid",params[0]);
        return postMap;
    }

    public ChatSessionModel parseChatSessionModel(String result){
        // The top-level reply is mapped directly, with no sub-field extracted first.
        return JsonUtils.parseObject(result,ChatSessionModel.class);
    }
}
