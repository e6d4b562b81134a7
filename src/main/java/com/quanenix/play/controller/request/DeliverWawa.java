/*
 * Posts an id to the deliver endpoint and reduces the reply to its msg string; handleData
 * delegates to parseMessage.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method(value = "app/wawaji/deliver")
public class DeliverWawa extends PostRequest {
    @Override
    public Object handleData(String dataString) {
        return parseMessage(dataString);
    }

    public DeliverWawa(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... strings) {
        HashMap<String,String> map = new HashMap<>();
        map.put("id",strings[0]);
        return map;
    }

    /**
     * Unlike the lookups that take a default, getJsonString is called here with no fallback value.
     */
    public String parseMessage(String dataString){
        return JsonUtils.getJsonString(dataString,"msg");
    }
}
