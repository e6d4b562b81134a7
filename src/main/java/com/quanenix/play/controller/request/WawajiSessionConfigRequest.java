/*
 * Looks up a config string for a session by posting the session id, timestamp and room id, and
 * returns the config field of the reply as a plain string.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/Wawaji/sid2config")
public class WawajiSessionConfigRequest extends PostRequest {

    public WawajiSessionConfigRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String,String> postMap = new HashMap<>();
        // session_id, time_stamp and room_id are arguments 0, 1 and 2; all three are required.
        postMap.put("session_id",params[0]);
        postMap.put("time_stamp",params[1]);
        postMap.put("room_id",params[2]);
        return postMap;
    }

    @Override
    public Object handleData(String result) {
        return parseWawajiConfig(result);
    }

    public String parseWawajiConfig(String result){
        // The config value is returned as a raw string rather than parsed into a model, with the
        // empty string passed as the fallback.
        return JsonUtils.getStringOrDefault(result,"config","");
    }
}
