/*
 * Requests a page of recommended rooms and returns the "room_list" field parsed as a list of
 * RecomRoom items.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.RecomRoom;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method("app/room/recommendList")
public class RecommendRoomList extends PostRequest{

    @Override
    public Object handleData(String data) {
        return parseRecomRooms(data);
    }

    public RecommendRoomList(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> values = new HashMap<>();
        // Only params[0], the page, is sent; a call with no values throws
        // ArrayIndexOutOfBoundsException.
        values.put("page", params[0]);
        return values;
    }

    public List<RecomRoom> parseRecomRooms(String data){
        // Falls back to "" for the field, which is then passed straight to parseArray.
        String roomList = JsonUtils.getStringOrDefault(data,"room_list","");
        List<RecomRoom>recomRooms = JsonUtils.parseArray(roomList, RecomRoom.class);
        return recomRooms;
    }
}
