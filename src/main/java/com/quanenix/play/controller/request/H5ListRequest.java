/*
 * Requests one page of H5 games for a user by sending uid and page. parseH5GameInfoAll logs the
 * raw body, then maps the whole of it onto an H5GameInfoAll.
 */
package com.quanenix.play.controller.request;

import android.util.Log;

import com.quanenix.play.model.H5GameInfoAll;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/index/h5")
public class H5ListRequest extends PostRequest {
    @Override
    public Object handleData(String json) {
        return parseH5GameInfoAll(json);
    }

    public H5ListRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", params[0]);
        // The page number is the second argument, after the user id.
        map.put("page", params[1]);
        return map;
    }
    public H5GameInfoAll parseH5GameInfoAll(String result) {
        // Logging comes before parsing, so the raw text is logged even if parseObject then throws.
        Log.i("aaa","list:"+result);
        return JsonUtils.parseObject(result, H5GameInfoAll.class);
    }
}
