/*
 * Sends a collect action for one item id to app/event/dragonBoat2017Collect; setPostParams
 * forwards the first argument as id, and handleData returns null instead of a parsed object.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/event/dragonBoat2017Collect")
public class DragonBoatCollectRequest extends PostRequest {
    public DragonBoatCollectRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        // Only params[0] is used, so the call needs at least one argument.
        map.put("id", params[0]);
        return map;
    }

    @Override
    public Object handleData(String json) {
        return null;
    }
}
