/*
 * Lists the user's tools from app/shop/myToolList, filtered by the type and show_lock values the
 * caller passes. parseBackpack maps the whole reply onto a MyBackpackModel.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.MyBackpackModel;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/shop/myToolList")
public class MyToolListRequest extends PostRequest {
    public MyToolListRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String json) {
        return parseBackpack(json);
    }

    public MyBackpackModel parseBackpack(String json) {
        return JsonUtils.parseObject(json, MyBackpackModel.class);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        // Positional: params[0] is the type, and params[1] is the show_lock value; both are sent
        // as strings.
        map.put("type", params[0]);
        map.put("show_lock", params[1]);
        return map;
    }
}
