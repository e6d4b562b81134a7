/*
 * Posts an open flag for a room; handleData returns null, so the reply is not parsed.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/room/setOpenStatus")
public class SetRoomOpenStatus extends PostRequest {
    public SetRoomOpenStatus(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> values = new HashMap<>();
        // params[0] is the is_open value and params[1] the room id, the same flag-first order as
        // SetRoomPunishStatus.
        values.put("is_open", params[0]);
        values.put("room_id",params[1]);
        return values;
    }

    @Override
    public Object handleData(String data) {
        return null;
    }
}
