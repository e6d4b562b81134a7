package com.quanenix.play.controller.request;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/shop/buyTool")
public class BuyToolRequest extends PostRequest {

    public BuyToolRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String,String> map = new HashMap<>();
        map.put("tool_id",params[0]);
        return map;
    }

    /**
     * Reads vip_face, with 0 passed as the default, and hands it to setVipFace on the application
     * instance. Nothing is returned to the caller.
     */
    @Override
    public Object handleData(String result) {
        int roomNum = JsonUtils.getIntegerOrDefault(result,"vip_face",0);
        QuaneNixApplication.getInstance().setVipFace(roomNum);
        return null;
    }
}
