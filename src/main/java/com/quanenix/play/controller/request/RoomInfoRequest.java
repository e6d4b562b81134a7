/*
 * Loads one room's details: setPostParams sends the first argument as room_id, and parseRoomInfo
 * takes the vo_room object out of the reply and maps it onto a PRoomInfo.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.PRoomInfo;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/room/roomInfo")
public class RoomInfoRequest extends PostRequest {


    public RoomInfoRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String json) {
        return parseRoomInfo(json);
    }

    public PRoomInfo parseRoomInfo(String result) {
        // The room sits under vo_room, not at the top level. An absent key passes the empty
        // default to parseObject.
        String roomInfoS = JsonUtils.getStringOrDefault(result, "vo_room", "");
        return JsonUtils.parseObject(roomInfoS, PRoomInfo.class);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        map.put("room_id", params[0]);
        return map;
    }
}
