/*
 * Posts a room id and a "leave" value; handleData returns null, so the reply yields no parsed
 * result.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/room/out")
public class LeaveRoom extends PostRequest {

    public LeaveRoom(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> values = new HashMap<>();
        // params[0] is the room id and params[1] the leave value; both are required.
        values.put("room_id", params[0]);
        values.put("leave", params[1]);
        return values;
    }

    @Override
    public Object handleData(String data) {
        return null;
    }
}
