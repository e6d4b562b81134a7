/*
 * Posts room entry options and returns the reply parsed as JoinInfo, also copying the reply's
 * "vip_face" count onto the application singleton.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/room/in")
public class JoinRoom extends PostRequest {

    @Override
    public Object handleData(String data) {
        return parseJoinInfo(data);
    }

    public JoinRoom(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> values = new HashMap<>();
        values.put("game_code", params[0]);
        values.put("is_create", params[1]);
        values.put("friend_uid",params[2]);
        values.put("room_id",params[3]);
        values.put("create_type",params[4]);
        // The first five values are always required; the chat and alert flags are added only when
        // exactly seven values are passed, so a call with six values drops params[5].
        if (params.length == 7) {
            values.put("is_chat", params[5]);
            values.put("is_alert", params[6]);
        }
        return values;
    }

    public JoinInfo parseJoinInfo(String data){
        JoinInfo joinInfo = JsonUtils.parseObject(data, JoinInfo.class);
        // Read from the same body as JoinInfo with a default of 0, and stored before the result is
        // returned.
        int count = JsonUtils.getIntegerOrDefault(data,"vip_face",0);
        QuaneNixApplication.getInstance().setVipFace(count);
        return joinInfo;
    }
}
