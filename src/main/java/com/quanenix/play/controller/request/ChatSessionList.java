/*
 * Fetches chat sessions with no post values, stores two flags from the reply on the application
 * singleton, then returns the "user_list" array parsed as ChatSessionModel items.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.ChatSessionModel;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method("app/chat/session")
public class ChatSessionList extends PostRequest {

    @Override
    public Object handleData(String data) {
        return parseChatSessions(data);
    }

    public ChatSessionList(ResultListener resultListener) {
        super(resultListener);
    }

    public List<ChatSessionModel> parseChatSessions(String data) {
        String users = JsonUtils.getStringOrDefault(data, "user_list", "");
        // Both flags default to 0 and are written to QuaneNixApplication before the list is
        // parsed, so they are updated even when "user_list" is missing or empty.
        int status = JsonUtils.getIntegerOrDefault(data,"my_talk_style",0);
        int vipFace = JsonUtils.getIntegerOrDefault(data,"vip_face",0);
        QuaneNixApplication.getInstance().setVipFace(vipFace);
        QuaneNixApplication.getInstance().setTalkStyle(status);
        return JsonUtils.parseArray(users, ChatSessionModel.class);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        return null;
    }
}
