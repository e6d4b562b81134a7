/*
 * Lists shop goods of a given type. The caller's first argument is posted as type, and handleData
 * pulls out the reply's list array and parses each element into a GoodsInfo.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.GoodsInfo;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method(value = "app/shop/toolList")
public class ShopToolList extends PostRequest {
    public ShopToolList(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", strings[0]);
        return map;
    }

    @Override
    public Object handleData(String dataString) {
        return parseToolList(dataString);
    }

    /**
     * Works in two steps: the list field is extracted as a JSON string, with an empty string as
     * the default, and parseArray then maps that string to GoodsInfo objects.
     */
    public List<GoodsInfo> parseToolList(String dataString){
        String infoString = JsonUtils.getStringOrDefault(dataString, "list", "");
        return JsonUtils.parseArray(infoString, GoodsInfo.class);
    }
}
