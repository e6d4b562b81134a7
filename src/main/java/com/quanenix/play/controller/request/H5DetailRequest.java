/*
 * Fetches the details of one H5 game for a user: setPostParams sends uid and game_code in that
 * order, and parseH5GameDetail logs the raw reply before mapping it onto an H5GameDetail.
 */
package com.quanenix.play.controller.request;

import android.util.Log;

import com.quanenix.play.model.H5GameDetail;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/index/h5Detail")
public class H5DetailRequest extends PostRequest {
    @Override
    public Object handleData(String json) {
        return parseH5GameDetail(json);
    }

    public H5DetailRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        // params[0] must be the user id, and params[1] the game code.
        map.put("uid", params[0]);
        map.put("game_code", params[1]);
        return map;
    }
    public H5GameDetail parseH5GameDetail(String result) {
        // The raw body is written to the info log under the tag aaa before parsing.
        Log.i("aaa","list:"+result);
        return JsonUtils.parseObject(result, H5GameDetail.class);
    }
}
