/*
 * Loads the room list for a type and returns Room objects from the reply's list array. While
 * parsing, it also sets app-wide state: the vip face count, the music list and the SDK setup.
 */
package com.quanenix.play.controller.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.zego.Room;
import com.quanenix.play.controller.zego.ZegoApiManager;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method(value = "app/Wawaji/roomList")
public class WawajiRoomList extends PostRequest {

    @Override
    public Object handleData(String dataString) {
        return parseRoomList(dataString);
    }

    public WawajiRoomList(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", strings[0]);
        return map;
    }

    /**
     * Each call overwrites the application's vip face count and music list and calls initSDK
     * again, so repeating the request re-runs all three side effects.
     */
    public List<Room> parseRoomList(String dataString) {

        int count = JsonUtils.getIntegerOrDefault(dataString, "vip_face", 0);
        QuaneNixApplication.getInstance().setVipFace(count);

        String infoString = JsonUtils.getJsonString(dataString, "list");

        Gson gson = new Gson();
        String musicString = JsonUtils.getJsonString(dataString, "music_list");
        // The anonymous TypeToken subclass keeps the List<String> element type at runtime so Gson
        // can build a list of strings. Gson returns null for null or empty input, and that null is
        // passed on to setMusicList.
        List<String> strs = gson.fromJson(musicString, new TypeToken<List<String>>() {}.getType());
        QuaneNixApplication.getInstance().setMusicList(strs);

        List<Room> roomList = JsonUtils.parseArray(infoString, Room.class);

        // app_id and app_key default to empty strings and are handed to initSDK after the room
        // list is built, as the last step before returning.
        String appId = JsonUtils.getStringOrDefault(dataString, "app_id", "");
        String sign = JsonUtils.getStringOrDefault(dataString, "app_key", "");
        ZegoApiManager.getInstance().initSDK(appId, sign);
        return roomList;
    }
}
