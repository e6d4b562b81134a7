/*
 * Updates the user's game status by sending the first argument as is_open to
 * app/user/setGameStatus; handleData returns null, so the reply is not parsed.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;

import java.util.HashMap;

@Method("app/user/setGameStatus")
public class SetGameStatusRequest extends PostRequest {
    public SetGameStatusRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        // The value is sent as given; this class neither checks nor converts it.
        map.put("is_open", params[0]);
        return map;
    }

    @Override
    public Object handleData(String json) {
        return null;
    }
}
