/*
 * Requests a page of rooms by page number and returns the "arr_vo_room" field parsed as a list of
 * PRoomInfo.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.PRoomInfo;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method("app/room/myRoomList")
public class MyRoomList extends PostRequest {

    @Override
    public Object handleData(String data) {
        return parseRooms(data);
    }

    public MyRoomList(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> values = new HashMap<>();
        // The page number travels as a string taken from params[0].
        values.put("page", params[0]);
        return values;
    }

    public List<PRoomInfo> parseRooms(String data){
        // The fallback here is "", so a missing field reaches parseArray as an empty string.
        String room = JsonUtils.getStringOrDefault(data,"arr_vo_room","");
        List<PRoomInfo>roomInfoList = JsonUtils.parseArray(room,PRoomInfo.class);
        return roomInfoList;
    }
}
