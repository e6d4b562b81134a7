/*
 * Posts an upgrade type for a room and ignores the reply, as handleData returns null.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/room/upgrade")
public class UpgradeRoom extends PostRequest {
    public UpgradeRoom(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> values = new HashMap<>();
        // params[0] is the type and params[1] the room id; both must be present.
        values.put("type", params[0]);
        values.put("room_id",params[1]);
        return values;
    }

    @Override
    public Object handleData(String data) {
        return null;
    }
}
