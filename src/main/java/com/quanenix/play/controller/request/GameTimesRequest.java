/*
 * Looks up a user's game record by sending that user's id as uid to app/user/gameTimes.
 * parseHonorRecord then parses the entire reply body into a HonorRecodeInfo.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.HonorRecodeInfo;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/user/gameTimes")
public class GameTimesRequest extends PostRequest {

    public GameTimesRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String json) {
        return parseHonorRecord(json);
    }

    public HonorRecodeInfo parseHonorRecord(String result){
        // No inner key is extracted, so the whole body must match the fields of HonorRecodeInfo.
        return JsonUtils.parseObject(result,HonorRecodeInfo.class);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        // The first argument is the user id, and any others are ignored.
        map.put("uid", params[0]);
        return map;
    }
}
