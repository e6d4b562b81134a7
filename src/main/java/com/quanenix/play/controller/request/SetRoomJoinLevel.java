/*
 * Posts a join level for a room and ignores the reply, as handleData returns null.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/room/setJoinLevel")
public class SetRoomJoinLevel extends PostRequest {
    public SetRoomJoinLevel(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> values = new HashMap<>();
        // The level comes first and room_id second, the reverse of LeaveRoom, which puts the room
        // id first.
        values.put("level", params[0]);
        values.put("room_id", params[1]);
        return values;
    }

    @Override
    public Object handleData(String data) {
        return null;
    }
}
