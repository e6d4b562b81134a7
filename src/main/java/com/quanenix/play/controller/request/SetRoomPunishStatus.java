/*
 * Posts a punish flag for a room and discards the reply, since handleData returns null.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/room/setPunishStatus")
public class SetRoomPunishStatus extends PostRequest {

    public SetRoomPunishStatus(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> values = new HashMap<>();
        // Flag first and room id second, as in SetRoomOpenStatus; both values are required.
        values.put("is_punish", params[0]);
        values.put("room_id", params[1]);
        return values;
    }

    @Override
    public Object handleData(String data) {
        return null;
    }
}
