/*
 * Creates a payment order from pay info, package name and game code, then builds a WchatPayInfo
 * from the nested pay_info object in the reply.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.WchatPayInfo;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("pay/gamePay/createWeChatOrder")
public class CreateWeChatOrderRequest extends PostRequest {


    public CreateWeChatOrderRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String,String> postMap = new HashMap<>();
        // pay_info, pkgname and game_code come from arguments 0, 1 and 2; fewer than three throws
        // ArrayIndexOutOfBoundsException.
        postMap.put("pay_info",params[0]);
        postMap.put("pkgname",params[1]);
        postMap.put("game_code",params[2]);
        return postMap;
    }

    @Override
    public Object handleData(String result) {
        return parseWchatPayInfo(result);
    }

    public WchatPayInfo parseWchatPayInfo(String result){
        String json = JsonUtils.getJsonString(result,"pay_info");
        String order_id = JsonUtils.getJsonString(result,"a2j_callback_order_id");
        WchatPayInfo model = JsonUtils.parseObject(json,WchatPayInfo.class);
        // The callback order id sits beside pay_info in the reply, not inside it, so it is read
        // separately and set on the model after parsing.
        model.setA2j_callback_order_id(order_id);
        return model;
    }
}
