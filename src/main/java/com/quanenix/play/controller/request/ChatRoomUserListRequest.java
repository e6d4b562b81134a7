/*
 * Fetches one page of chat room members: the page number goes out as the page field, and
 * handleData hands the reply to parseChatUsers, which turns its list array into ChatUser objects.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.ChatUser;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method("app/ChatRoom/userList")
public class ChatRoomUserListRequest extends PostRequest {
    public ChatRoomUserListRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        // The page is sent as a string, exactly as the caller formats it.
        map.put("page", params[0]);
        return map;
    }

    @Override
    public Object handleData(String json) {
        return parseChatUsers(json);
    }

    public List<ChatUser> parseChatUsers(String result) {
        // The array sits under the list key. When that key is missing, the empty default is what
        // gets passed to parseArray.
        String list = JsonUtils.getStringOrDefault(result, "list", "");
        return JsonUtils.parseArray(list, ChatUser.class);
    }
}
